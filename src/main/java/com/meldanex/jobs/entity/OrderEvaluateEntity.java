/*
 * Wraps a single public int type that is set through the constructor.
 */
package com.meldanex.jobs.entity;

public class OrderEvaluateEntity {
    public OrderEvaluateEntity(int type){
        this.type = type;
    }
    public int type;
}
