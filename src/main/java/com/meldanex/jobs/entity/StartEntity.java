package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response of the guide images shown at the first start.
 */
public class StartEntity extends BaseEntity {
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
