package com.meldanex.jobs.entity;

/**
 * Result of placing an order; the data is the order number.
 */
public class BuyNowEntity extends BaseEntity {

    private String data;

    public String getData() {
        return data;
    }
}
