/*
 * Holds one page of the company's published jobs: the response carries a DataBean with pageNumber,
 * totalPage and a list of ListBean rows. Unlike the other page responses, each ListBean row can be
 * edited in place through setters for the job's content fields, while its identity, company and
 * counter fields stay read-only. getList() returns the stored list, so edits to a row are seen by
 * anyone holding this response.
 */
package com.meldanex.jobs.company.entity;

import com.meldanex.jobs.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the jobs the company has published, one page at a time.
 */
public class MyPositionListEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * As in the other page responses, nothing here compares pageNumber with totalPage; both read 0
     * when never set.
     */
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

        /**
         * The writable fields are type, name, industry, industry_name, label, salary_range, area,
         * work_year, work_time, education_required, language_required, recruit_number, duty,
         * required and expired_time. id, the company fields such as short_name and logo, hot, bid,
         * scale, area_name, number, views and created_time have getters only.
         */
        public static class ListBean implements Serializable {
            /**
             * id has no setter, so a row keeps the id it arrived with even after every editable
             * field has been changed.
             */
            private int id;
            private int type;
            private String name;
            private String short_name;
            private String logo;
            private int hot;
            private String bid;
            private String industry;
            private String industry_name;
            private String school_id;
            private String financing_info;
            private int scale;
            private String label;
            private String salary_range;
            private String area;
            /**
             * area has a setter but area_name does not, so after setArea the two can describe
             * different places. industry and industry_name can both be set, and the caller must
             * keep them in step.
             */
            private String area_name;
            private String work_year;
            private String work_time;
            private int education_required;
            private String language_required;
            /**
             * recruit_number is text and number is an int. They are separate fields, and no code
             * here links or converts one to the other.
             */
            private String recruit_number;
            private String duty;
            private String required;
            /**
             * number and views are read-only ints that read 0 when never set, so a real 0 cannot
             * be told apart from a missing value.
             */
            private int number;
            private int views;
            private String expired_time;
            private String created_time;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            /**
             * Each setter stores the value as given with no checks. Null, empty text or any int
             * value is accepted.
             */
            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShort_name() {
                return short_name;
            }

            public String getLogo() {
                return logo;
            }

            public int getHot() {
                return hot;
            }

            public String getBid() {
                return bid;
            }

            public String getIndustry() {
                return industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public String getIndustry_name() {
                return industry_name;
            }

            public void setIndustry_name(String industry_name) {
                this.industry_name = industry_name;
            }

            public String getSchool_id() {
                return school_id;
            }

            public String getFinancing_info() {
                return financing_info;
            }

            public int getScale() {
                return scale;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getSalary_range() {
                return salary_range;
            }

            public void setSalary_range(String salary_range) {
                this.salary_range = salary_range;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getWork_year() {
                return work_year;
            }

            public void setWork_year(String work_year) {
                this.work_year = work_year;
            }

            public String getWork_time() {
                return work_time;
            }

            public void setWork_time(String work_time) {
                this.work_time = work_time;
            }

            public int getEducation_required() {
                return education_required;
            }

            public void setEducation_required(int education_required) {
                this.education_required = education_required;
            }

            public String getLanguage_required() {
                return language_required;
            }

            public void setLanguage_required(String language_required) {
                this.language_required = language_required;
            }

            public String getRecruit_number() {
                return recruit_number;
            }

            public void setRecruit_number(String recruit_number) {
                this.recruit_number = recruit_number;
            }

            public String getDuty() {
                return duty;
            }

            public void setDuty(String duty) {
                this.duty = duty;
            }

            public String getRequired() {
                return required;
            }

            public void setRequired(String required) {
                this.required = required;
            }

            public int getNumber() {
                return number;
            }

            public int getViews() {
                return views;
            }

            public String getExpired_time() {
                return expired_time;
            }

            public void setExpired_time(String expired_time) {
                this.expired_time = expired_time;
            }

            public String getCreated_time() {
                return created_time;
            }
        }
    }
}
