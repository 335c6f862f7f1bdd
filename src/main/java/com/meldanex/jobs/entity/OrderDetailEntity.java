/*
 * Wraps one goods order's detail as a read-only record. It holds status and payment way as int
 * codes, the delivery contact, phone and address, a time string for each step of payment,
 * shipping, receipt and refund, a reject reason and a waybill number.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * Response of the detail of one goods order.
 */
public class OrderDetailEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both codes read 0 when absent, which can't be told apart from a real code of 0.
         */
        private int status;
        private int pay_way;
        private String contacts;
        private String phone;
        private String address;
        /**
         * Each time is a String, null if not filled, so showing or comparing times needs a null
         * check and parsing.
         */
        private String pay_time;
        private String send_out_time;
        private String receive_time;
        private String apply_refund_time;
        private String refund_chnage_time;
        private String reject_reason;
        private String waybill_number;

        public int getStatus() {
            return status;
        }

        public int getPay_way() {
            return pay_way;
        }

        public String getContacts() {
            return contacts;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getSend_out_time() {
            return send_out_time;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public String getApply_refund_time() {
            return apply_refund_time;
        }

        public String getRefund_chnage_time() {
            return refund_chnage_time;
        }

        public String getReject_reason() {
            return reject_reason;
        }

        public String getWaybill_number() {
            return waybill_number;
        }
    }
}
