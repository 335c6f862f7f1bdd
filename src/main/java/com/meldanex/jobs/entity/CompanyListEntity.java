/*
 * Holds a list of positions, each a read-only DataBean joining the job's own data (salary range,
 * area, work years, education code, label, creation time) with its company's logo, short name,
 * financing text and scale. The outer class only carries the list, and no code here assigns any
 * field, so every value comes from whatever fills the object.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Positions published by a company.
 */
public class CompanyListEntity extends BaseEntity {

    /**
     * getData returns this same list rather than a copy, so changes made through it show here; it
     * stays null until filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One position with a summary of its company.
     */
    public static class DataBean implements Serializable {

        /**
         * No field below has a setter. Ints stay 0 and Strings stay null when never filled, so an
         * education_required or scale of 0 can't be told apart from a missing one.
         */
        private int id;
        private String name;
        private String salary_range;
        private String area_name;
        private String work_year;
        private int education_required;
        private String label;
        private String created_time;
        private String logo;
        private String short_name;
        private String financing_info;
        private int scale;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSalary_range() {
            return salary_range;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getWork_year() {
            return work_year;
        }

        public int getEducation_required() {
            return education_required;
        }

        public String getLabel() {
            return label;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getLogo() {
            return logo;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getFinancing_info() {
            return financing_info;
        }

        public int getScale() {
            return scale;
        }
    }
}
