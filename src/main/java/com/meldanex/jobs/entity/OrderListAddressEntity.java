package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * Delivery address of an order, parsed from the JSON text that an order list item carries.
 */
public class OrderListAddressEntity implements Serializable {
    private Delivery_addressBean delivery_address;

    public Delivery_addressBean getDelivery_address() {
        return delivery_address;
    }

    public static class Delivery_addressBean implements Serializable {
        private String contacts;
        private String phone;
        private String area;
        private String address;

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
