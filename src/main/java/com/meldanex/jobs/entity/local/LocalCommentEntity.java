/*
 * Empty class with no fields or methods, so instances hold no data.
 */
package com.meldanex.jobs.entity.local;

public class LocalCommentEntity {
}
