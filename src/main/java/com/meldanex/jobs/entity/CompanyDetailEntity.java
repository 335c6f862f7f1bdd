/*
 * Holds one company's profile in a read-only DataBean: text fields, an int scale, coordinates as
 * text and a list of certification entries. Each entry's name and icon are public fields with no
 * getters.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Details of a company.
 */
public class CompanyDetailEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The company's profile.
     */
    public static class DataBean implements Serializable {

        private String short_name;
        private String allName;
        private String logo;
        /**
         * scale is an int here but text in CompanyInfoEntity, so values moved between the two need
         * converting. It reads 0 when never set.
         */
        private int scale;
        private String company_label;
        private String introduce;
        private String introduce_img;
        private String address;
        /**
         * longitude and latitude are strings, so using them as numbers needs parsing.
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on
         * non-numeric text.
         */
        private String longitude;
        private String latitude;
        private List<InChinaListBean> inChinaList;

        public String getShort_name() {
            return short_name;
        }

        public String getAllName() {
            return allName;
        }

        public String getLogo() {
            return logo;
        }

        public int getScale() {
            return scale;
        }

        public String getCompany_label() {
            return company_label;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getIntroduce_img() {
            return introduce_img;
        }

        public String getAddress() {
            return address;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public List<InChinaListBean> getInChinaList() {
            return inChinaList;
        }

        /**
         * One certification of the company: its name and icon.
         */
        public static class InChinaListBean implements Serializable {

            public String name;
            public String icon;
        }
    }
}
