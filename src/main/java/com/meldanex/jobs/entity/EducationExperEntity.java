/*
 * Carries the user's education entries as a list of read-only records. Each record is tied to a
 * resume by resume_id and holds the school, major, degree and start, end and creation times as
 * text.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's education history.
 */
public class EducationExperEntity extends BaseEntity {

    /**
     * getData hands back this same list, not a copy; it stays null until filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry of education.
     */
    public static class DataBean implements Serializable {

        /**
         * Times are kept as Strings, so ordering entries by start_time needs parsing first. None
         * of these fields has a setter.
         */
        private int id;
        private int resume_id;
        private String school_name;
        private String major_name;
        private String degree;
        private String start_time;
        private String end_time;
        private String created_time;

        public int getId() {
            return id;
        }

        public int getResume_id() {
            return resume_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getMajor_name() {
            return major_name;
        }

        public String getDegree() {
            return degree;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getCreated_time() {
            return created_time;
        }
    }
}
