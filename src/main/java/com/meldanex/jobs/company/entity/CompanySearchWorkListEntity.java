/*
 * Holds one page of job-seeker rows found by a company's search. The response carries a DataBean
 * with pageNumber, totalPage and a list of ListBean rows, read through getData(), getList() and
 * then each row's getters. Every getter returns its field as stored and nothing here assigns them,
 * so missing objects are null and missing ints are 0.
 */
package com.meldanex.jobs.company.entity;

import com.meldanex.jobs.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of a company's search for job seekers, one page at a time.
 */
public class CompanySearchWorkListEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int pageNumber;
        private int totalPage;
        private List<ListBean> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private int id;
            private String name;
            private String avatar;
            private String hope_position;
            private String hope_salary;
            /**
             * hope_salary, dwell and work_year are text, while education is an int. Numeric
             * sorting or comparison on the text fields needs parsing first.
             */
            private String dwell;
            private String work_year;
            private int education;
            private String created_time;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getHope_position() {
                return hope_position;
            }

            public String getHope_salary() {
                return hope_salary;
            }

            public String getDwell() {
                return dwell;
            }

            public String getWork_year() {
                return work_year;
            }

            public int getEducation() {
                return education;
            }

            public String getCreated_time() {
                return created_time;
            }
        }
    }
}
