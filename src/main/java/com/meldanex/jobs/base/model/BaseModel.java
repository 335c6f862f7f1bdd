/*
 * Empty base type that the singleton network models extend.
 */
package com.meldanex.jobs.base.model;

public class BaseModel {
    public BaseModel() {
    }
}
