/*
 * Holds a plain list of DataBean items, each with an id, inChinaCertificateId, a name and an icon.
 * Unlike the other beans here, DataBean can also be built in code from an icon alone.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the list of certification types; its DataBean also serves as an image item of certificate galleries.
 */
public class SeeAcceptEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private int inChinaCertificateId;
        private String name;
        private String icon;

        /**
         * Only icon is set. id and inChinaCertificateId stay 0 until their setters run, and name
         * stays null because it has no setter.
         */
        public DataBean(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInChinaCertificateId() {
            return inChinaCertificateId;
        }

        public void setInChinaCertificateId(int inChinaCertificateId) {
            this.inChinaCertificateId = inChinaCertificateId;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
