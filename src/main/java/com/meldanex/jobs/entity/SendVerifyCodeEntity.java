package com.meldanex.jobs.entity;

/**
 * Response of a request for a verification code by SMS or e-mail.
 */
public class SendVerifyCodeEntity extends BaseEntity {
}
