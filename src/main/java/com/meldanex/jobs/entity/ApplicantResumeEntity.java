/*
 * Holds one applicant's resume as a tree. The response carries a DataBean with flat profile
 * fields, a HopeWorkBean, a CredentialsBean and three lists: work history, education history and
 * certification icons. Each getter returns its stored field or list directly, and nothing in these
 * classes assigns them, so any nested object or list may be null and must be checked before its
 * members are read. InChinaListBean alone exposes its value as a public field instead of through a
 * getter.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Resume of a job applicant as seen by a company.
 */
public class ApplicantResumeEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The applicant's profile and resume sections.
     */
    public static class DataBean implements Serializable {

        /**
         * imId is an int and reads 0 when never set. name and nickname are two independent text
         * fields.
         */
        private int imId;
        private String name;
        private String nickname;
        /**
         * avatar and user_avatar are two separate picture fields with their own getters; neither
         * falls back to the other here.
         */
        private String avatar;
        private String user_avatar;
        /**
         * gender and education are ints that read 0 when never set, while workYear is text.
         */
        private int gender;
        private String birthday;
        private String nationality;
        private String language;
        private int education;
        private String workYear;
        private String described;
        private String content;
        private String video;
        /**
         * hopeWork and credentials are single nested objects, while the three fields below are
         * lists. A reader checks each one for null, and the lists may also be empty.
         */
        private HopeWorkBean hopeWork;
        private CredentialsBean credentials;
        private List<WorkHistoryListBean> workHistoryList;
        private List<EducationHistoryListBean> educationHistoryList;
        private List<InChinaListBean> inChinaList;

        public int getImId() {
            return imId;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getNationality() {
            return nationality;
        }

        public String getLanguage() {
            return language;
        }

        public int getEducation() {
            return education;
        }

        public String getWorkYear() {
            return workYear;
        }

        public String getDescribed() {
            return described;
        }

        public String getContent() {
            return content;
        }

        public String getVideo() {
            return video;
        }

        public HopeWorkBean getHopeWork() {
            return hopeWork;
        }

        public CredentialsBean getCredentials() {
            return credentials;
        }

        public List<WorkHistoryListBean> getWorkHistoryList() {
            return workHistoryList;
        }

        public List<EducationHistoryListBean> getEducationHistoryList() {
            return educationHistoryList;
        }

        public List<InChinaListBean> getInChinaList() {
            return inChinaList;
        }

        /**
         * The kind of work the applicant is looking for.
         */
        public static class HopeWorkBean implements Serializable {

            private String hope_position;
            /**
             * hope_type is the only int in this bean and reads 0 when never set; the salary and
             * the place are text.
             */
            private int hope_type;
            private String dwell;
            private String hope_salary;
            private String hope_industry_name;

            public String getHope_position() {
                return hope_position;
            }

            public int getHope_type() {
                return hope_type;
            }

            public String getDwell() {
                return dwell;
            }

            public String getHope_salary() {
                return hope_salary;
            }

            public String getHope_industry_name() {
                return hope_industry_name;
            }
        }

        /**
         * Pictures of the applicant's qualification and other certificates.
         */
        public static class CredentialsBean implements Serializable {

            /**
             * Each kind of certificate is held in a single text field, not a list.
             */
            private String image_url;
            private String other_image_url;

            public String getImage_url() {
                return image_url;
            }

            public String getOther_image_url() {
                return other_image_url;
            }
        }

        /**
         * One entry of work experience.
         */
        public static class WorkHistoryListBean implements Serializable {

            /**
             * start_time and end_time are plain text, and nothing here checks their order or
             * format, so an end before the start is kept as given.
             */
            private String start_time;
            private String end_time;
            private String company_name;
            private String position;
            private String work_content;

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getPosition() {
                return position;
            }

            public String getWork_content() {
                return work_content;
            }
        }

        /**
         * One entry of education.
         */
        public static class EducationHistoryListBean implements Serializable {

            /**
             * These entries follow the same pattern as work history, with text dates and no order
             * or format check. degree is text, unlike the int education field of DataBean.
             */
            private String start_time;
            private String end_time;
            private String school_name;
            private String major_name;
            private String degree;

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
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
        }

        /**
         * One certification icon of the applicant.
         */
        public static class InChinaListBean implements Serializable {

            /**
             * icon is a public field with no getter. CompanyDetailEntity has its own nested
             * InChinaListBean with the same simple name, which also has a name field, so imports
             * must pick the right class.
             */
            public String icon;
        }
    }
}
