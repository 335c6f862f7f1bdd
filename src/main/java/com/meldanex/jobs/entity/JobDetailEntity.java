/*
 * Wraps one position as a single read-only record. It joins the job's own data (type, salary,
 * area, requirements, recruit count, duty and requirement text, creation time) with a summary of
 * its company and a collection flag. company_id and user_id link the position to its company and
 * to a user. Nothing here assigns a field, so every value comes from whatever fills the object.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * Details of one position.
 */
public class JobDetailEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The position and a summary of its company.
     */
    public static class DataBean implements Serializable {

        /**
         * id is a String here, while CompanyListEntity.DataBean keeps a position id as an int, so
         * matching the two needs conversion. For example, String.valueOf(42) gives "42", which
         * equals a detail id of "42".
         */
        private String id;
        private int company_id;
        private int user_id;
        private String name;
        /**
         * type, education_required, is_collection and scale are ints that read 0 when absent,
         * which can't be told apart from a real 0.
         */
        private int type;
        private String salary_range;
        private String area_name;
        private String work_year;
        private int education_required;
        private String language_required;
        /**
         * recruit_number is text, so it must be parsed before any arithmetic. Integer.parseInt
         * throws NumberFormatException on empty or null text.
         */
        private String recruit_number;
        private String label;
        private String duty;
        private String required;
        private String created_time;
        private int is_collection;
        private String logo;
        private String short_name;
        private String company_label;
        private String financing_info;
        private int scale;

        public String getId() {
            return id;
        }

        public int getCompany_id() {
            return company_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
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

        public String getLanguage_required() {
            return language_required;
        }

        public String getRecruit_number() {
            return recruit_number;
        }

        public String getLabel() {
            return label;
        }

        public String getDuty() {
            return duty;
        }

        public String getRequired() {
            return required;
        }

        public String getCreated_time() {
            return created_time;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public String getLogo() {
            return logo;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getCompany_label() {
            return company_label;
        }

        public String getFinancing_info() {
            return financing_info;
        }

        public int getScale() {
            return scale;
        }
    }
}
