package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * Bidding information for publishing a job.
 */
public class BidingInfoBean extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the lowest price a bid may offer.
     */
    public static class DataBean implements Serializable {

        private double floor_price;

        public double getFloor_price() {
            return floor_price;
        }
    }
}
