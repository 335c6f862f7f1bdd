package com.meldanex.jobs.entity;

/**
 * Result of a file upload; the data is the uploaded file's address.
 */
public class ImgEntity extends BaseEntity {

    private String data;

    public String getData() {
        return data;
    }
}
