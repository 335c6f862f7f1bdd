/*
 * Carries the saved addresses as a list of read-only DataBean rows, each with an int id and text
 * fields. getData() returns the stored list itself, which may be null when nothing set it.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's saved delivery addresses.
 */
public class AddressListEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One delivery address.
     */
    public static class DataBean implements Serializable {

        /**
         * id is the only numeric field and reads 0 when never set.
         */
        private int id;
        private String contacts;
        private String phone;
        private String area;
        private String address;

        public int getId() {
            return id;
        }

        public String getContacts() {
            return contacts;
        }

        public String getPhone() {
            return phone;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }
}
