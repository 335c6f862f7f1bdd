package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * List of certification types that can be applied for.
 */
public class AccpetTypesEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One certification type with its Chinese and English names.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private String en_name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEn_name() {
            return en_name;
        }
    }
}
