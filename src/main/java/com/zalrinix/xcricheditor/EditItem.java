/*
 * A plain holder of a block type and an address, read by XCRichEditor.addImage.
 */
package com.zalrinix.xcricheditor;

/**
 * One block for {@link XCRichEditor#addImage}: type 1 is a picture at url.
 */
public class EditItem {

    public static final int TYPE_IMAGE = 1;

    /**
     * Defaults to 0, which matches no type, so addImage skips an item whose type was never set.
     */
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
