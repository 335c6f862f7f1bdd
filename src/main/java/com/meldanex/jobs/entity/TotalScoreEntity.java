/*
 * Wraps one DataBean whose total_integral is kept as a String, so a caller must parse it before
 * doing arithmetic. It is null when absent.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * Response of the user's total points.
 */
public class TotalScoreEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String total_integral;

        public String getTotal_integral() {
            return total_integral;
        }
    }
}
