package com.meldanex.jobs.entity;

import java.io.File;
import java.io.Serializable;

/**
 * A file to upload together with the form field name it is sent under.
 */
public class FileEntity implements Serializable {

    private String name;
    private File file;

    public FileEntity(String name, File file) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }
}
