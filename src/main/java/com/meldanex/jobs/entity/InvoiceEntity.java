/*
 * Holds the company's saved invoice record: title, tax identifier, contact person, phone, area and
 * address, all as read-only Strings.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * The company's saved invoice details.
 */
public class InvoiceEntity extends BaseEntity {

    /**
     * Null until filled. getData returns it directly, so callers must check it before reading any
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Invoice title, tax identifier and delivery address.
     */
    public static class DataBean implements Serializable {

        /**
         * Each field is null if the record lacks it. There are no setters, so edits cannot be
         * stored back into this object.
         */
        private String title;
        private String identifier;
        private String contacts;
        private String phone;
        private String area;
        private String address;

        public String getTitle() {
            return title;
        }

        public String getIdentifier() {
            return identifier;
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
