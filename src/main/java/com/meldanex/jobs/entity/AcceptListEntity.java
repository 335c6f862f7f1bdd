package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * One certification picture with its name, as listed on the certification detail screen.
 */
public class AcceptListEntity implements Serializable {

    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
