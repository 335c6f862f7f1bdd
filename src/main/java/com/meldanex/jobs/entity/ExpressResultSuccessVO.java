package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * Logistics of a shipment: the carrier name and the tracking info as a JSON string.
 */
public class ExpressResultSuccessVO extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Carrier name and tracking info.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String info;

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }
    }
}
