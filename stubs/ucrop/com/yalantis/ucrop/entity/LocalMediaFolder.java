// Stand-in for the picture selector's uCrop fork folder bean (com.yalantis.ucrop.entity.LocalMediaFolder):
// one album folder.
package com.yalantis.ucrop.entity;

import java.io.Serializable;

public class LocalMediaFolder implements Serializable {

    private String name;
    private String path;
    private boolean isChecked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

}
