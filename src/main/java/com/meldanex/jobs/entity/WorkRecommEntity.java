/*
 * Holds one page of recommended jobs as the JSON converter builds it: the top-level object wraps a
 * DataBean, which carries the page number and a list of ListBean rows, one per job posting. None
 * of the classes has setters or constructors, so every value comes from deserialization, which by
 * default matches JSON keys to field names exactly. Snake_case names such as salary_range must
 * therefore stay as they are, or their values come back as null or 0.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the recommended jobs of the work home page, one page at a time.
 */
public class WorkRecommEntity extends BaseEntity {
    /**
     * Null when the response has no data object, so a caller checks it before reading the page.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stays 0 when the key is absent, since a missing int field keeps Java's default.
         */
        private int pageNumber;
        private List<ListBean> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private int id;
            private int type;
            private String name;
            private String short_name;
            private String logo;
            private String salary_range;
            private String area_name;
            private String work_year;
            /**
             * Kept as an int code rather than text; this class gives the values no meaning.
             */
            private int education_required;
            private String label;
            private String financing_info;
            private int scale;
            private String industry_name;
            private String created_time;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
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

            public String getFinancing_info() {
                return financing_info;
            }

            public int getScale() {
                return scale;
            }

            public String getIndustry_name() {
                return industry_name;
            }

            public String getCreated_time() {
                return created_time;
            }
        }
    }
}
