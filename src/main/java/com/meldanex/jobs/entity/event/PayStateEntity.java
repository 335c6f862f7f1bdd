/*
 * Adds no members; instances carry only what BaseEntity defines.
 */
package com.meldanex.jobs.entity.event;

import com.meldanex.jobs.entity.BaseEntity;

public class PayStateEntity extends BaseEntity {
}
