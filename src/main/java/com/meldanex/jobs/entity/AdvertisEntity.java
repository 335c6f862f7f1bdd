package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Advertisement pictures shown on the start screen.
 */
public class AdvertisEntity extends BaseEntity {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * One advertisement picture.
     */
    public static class DataBean implements Serializable {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
