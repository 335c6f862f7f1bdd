/*
 * Holds a list of DataBean entries, each with its own id, the resume_id it carries, company name,
 * position, start and end times, work content and creation time, all read-only.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the work history entries of the user's resume.
 */
public class WorkExperListEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private int resume_id;
        private String company_name;
        private String position;
        /**
         * start_time and end_time are unchecked Strings, so nothing in this bean keeps start
         * before end or makes sure end is set.
         */
        private String start_time;
        private String end_time;
        private String work_content;
        private String created_time;

        public int getId() {
            return id;
        }

        public int getResume_id() {
            return resume_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getPosition() {
            return position;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getWork_content() {
            return work_content;
        }

        public String getCreated_time() {
            return created_time;
        }
    }
}
