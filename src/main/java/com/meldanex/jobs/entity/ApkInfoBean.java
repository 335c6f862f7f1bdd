/*
 * Adds no members to BaseEntity; it only gives that data a distinct type.
 */
package com.meldanex.jobs.entity;

public class ApkInfoBean extends BaseEntity{

}
