package com.meldanex.jobs.entity;

/**
 * Number of goods in the shopping cart.
 */
public class CartNumberBean extends BaseEntity {

    private int data;

    public int getData() {
        return data;
    }
}
