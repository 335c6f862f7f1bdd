package com.meldanex.jobs.entity;

/**
 * Response of the registration call.
 */
public class RegisteEntity extends BaseEntity {
}
