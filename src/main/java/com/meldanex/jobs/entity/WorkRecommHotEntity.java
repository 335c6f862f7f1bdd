/*
 * Holds the hot-job list as a bare JSON array under data, so unlike the recommended-jobs response
 * there is no page number. Each DataBean row carries only the id, names, logo and salary range.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the hot jobs of the work home page.
 */
public class WorkRecommHotEntity extends BaseEntity {
    /**
     * Null if the response omits data; an empty array gives an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String short_name;
        private String logo;
        private String salary_range;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getSalary_range() {
            return salary_range;
        }
    }
}
