/*
 * Holds a plain list of DataBean slides, each an img URL with a type and a business_id. There are
 * no setters, so values come only from reflection or Java deserialization.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the banner slides of the work home page.
 */
public class SlideshowListEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int type;
        private int business_id;
        private String img;

        public int getType() {
            return type;
        }

        public int getBusiness_id() {
            return business_id;
        }

        public String getImg() {
            return img;
        }
    }
}
