/*
 * Carries one city inside a DataBean, with an int id and text name and pinyin. getData() may
 * return null, and id reads 0 when never set.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * City found by its name.
 */
public class CityByNameBean extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The city's id, name and pinyin.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private String pinyin;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPinyin() {
            return pinyin;
        }
    }
}
