// Stand-in for the picture selector's uCrop fork bean (com.yalantis.ucrop.entity.LocalMedia): one
// picked picture or video with its compressed and cropped copies.
package com.yalantis.ucrop.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private String cutPath;
    private long duration;
    private int type;
    private String mimeType;
    private boolean isChecked;
    private boolean compressed;
    private boolean cut;
    private int num;
    private int position;
    private int width;
    private int height;
    /** Where the picture comes from: 1 = already on the server. */
    private int picturePource;
    /** A bundled drawable shown instead of a file (e.g. an example picture); 0 = none. */
    private int drawable_icon;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, int type) {
        this.path = path;
        this.duration = duration;
        this.type = type;
    }

    public LocalMedia(String path, long duration, int type, String mimeType) {
        this(path, duration, type);
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPicturePource() {
        return picturePource;
    }

    public void setPicturePource(int picturePource) {
        this.picturePource = picturePource;
    }

    public int getDrawable_icon() {
        return drawable_icon;
    }

    public void setDrawable_icon(int drawable_icon) {
        this.drawable_icon = drawable_icon;
    }
}
