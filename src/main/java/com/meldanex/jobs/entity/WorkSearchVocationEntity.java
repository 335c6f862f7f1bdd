/*
 * Wraps one ArrayMap from string keys to string lists, exposed both as a public field and through
 * accessors.
 */
package com.meldanex.jobs.entity;

import android.util.ArrayMap;

import java.util.List;

/**
 * 搜索一级标题
 */
public class WorkSearchVocationEntity {


    public ArrayMap<String,List<String>> content;

    /**
     * Stores the caller's map itself, so later edits to that map show here.
     */
    public WorkSearchVocationEntity(ArrayMap<String, List<String>> content) {
        this.content = content;
    }

    public ArrayMap<String, List<String>> getContent() {
        return content;
    }

    public void setContent(ArrayMap<String, List<String>> content) {
        this.content = content;
    }


}
