/*
 * Wraps one person's resume as a DataBean. It joins basic personal data with a HopeWorkBean of
 * expected work, a CredentialsBean of certificate pictures and a remark, and lists of work
 * history, education history and InChinaListBean icons. Unlike the other responses, most fields
 * here have setters, so a loaded resume can be edited in place, and setData lets a whole DataBean
 * be swapped in. The two history beans also have full constructors, so new entries can be built in
 * code and added to the lists.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of a personal resume: basic data, expected work, work and education history and certificates.
 */
public class ResumeDetailEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * setData replaces the reference only, so any code still holding the old DataBean keeps seeing
     * the old values.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * id has no setter while the personal fields below do, so edits keep the same id.
         */
        private int id;
        private String name;
        private String avatar;
        /**
         * gender and education are int codes that read 0 when absent, the same as a real 0;
         * workYear, by contrast, is text.
         */
        private int gender;
        /**
         * birthday is a String, so age or order checks need it parsed first, and a null or empty
         * value can't be parsed.
         */
        private String birthday;
        private String nationality;
        private String city;
        private String visaType;
        private String language;
        private int education;
        private String workYear;
        private String described;
        private String video;
        /**
         * Both nested objects may be null. hopeWork can be replaced through setHopeWork, but
         * credentials has no setter, so only its own setters can change it, and only when it is
         * non-null.
         */
        private HopeWorkBean hopeWork;
        private CredentialsBean credentials;
        /**
         * The lists are stored and returned by reference. setWorkHistoryList and
         * setEducationHistoryList keep the caller's list and the getters return it, so adding to a
         * returned list changes this resume. inChinaList has no setter.
         */
        private List<WorkHistoryListBean> workHistoryList;
        private List<EducationHistoryListBean> educationHistoryList;
        private List<InChinaListBean> inChinaList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getVisaType() {
            return visaType;
        }

        public void setVisaType(String visaType) {
            this.visaType = visaType;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public String getWorkYear() {
            return workYear;
        }

        public void setWorkYear(String workYear) {
            this.workYear = workYear;
        }

        public String getDescribed() {
            return described;
        }

        public void setDescribed(String described) {
            this.described = described;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public HopeWorkBean getHopeWork() {
            return hopeWork;
        }

        public void setHopeWork(HopeWorkBean hopeWork) {
            this.hopeWork = hopeWork;
        }

        /**
         * Returns the object itself, so its setters edit this resume's credentials directly.
         */
        public CredentialsBean getCredentials() {
            return credentials;
        }

        public List<WorkHistoryListBean> getWorkHistoryList() {
            return workHistoryList;
        }

        public void setWorkHistoryList(List<WorkHistoryListBean> workHistoryList) {
            this.workHistoryList = workHistoryList;
        }

        public List<EducationHistoryListBean> getEducationHistoryList() {
            return educationHistoryList;
        }

        public void setEducationHistoryList(List<EducationHistoryListBean> educationHistoryList) {
            this.educationHistoryList = educationHistoryList;
        }

        public List<InChinaListBean> getInChinaList() {
            return inChinaList;
        }

        /**
         * Expected work of the person. id, posts_time and school_id are read-only, while the rest
         * have setters.
         */
        public static class HopeWorkBean implements Serializable {
            private int id;
            /**
             * An int code, 0 when absent.
             */
            private int hope_type;
            private String hope_position;
            /**
             * hope_industry and hope_industry_name have separate setters and nothing ties them
             * together, so changing one leaves the other as it was.
             */
            private String hope_industry;
            private String hope_industry_name;
            private String hope_salary;
            /**
             * dwell and dwell_city are likewise set independently.
             */
            private String dwell;
            private String dwell_city;
            private String explains;
            /**
             * posts_time and school_id have getters only, so they keep whatever was filled, or
             * null.
             */
            private String posts_time;
            private String school_id;

            public int getId() {
                return id;
            }

            public int getHope_type() {
                return hope_type;
            }

            public void setHope_type(int hope_type) {
                this.hope_type = hope_type;
            }

            public String getHope_position() {
                return hope_position;
            }

            public void setHope_position(String hope_position) {
                this.hope_position = hope_position;
            }

            public String getHope_industry() {
                return hope_industry;
            }

            public void setHope_industry(String hope_industry) {
                this.hope_industry = hope_industry;
            }

            public String getHope_industry_name() {
                return hope_industry_name;
            }

            public void setHope_industry_name(String hope_industry_name) {
                this.hope_industry_name = hope_industry_name;
            }

            public String getHope_salary() {
                return hope_salary;
            }

            public void setHope_salary(String hope_salary) {
                this.hope_salary = hope_salary;
            }

            public String getDwell() {
                return dwell;
            }

            public void setDwell(String dwell) {
                this.dwell = dwell;
            }

            public String getDwell_city() {
                return dwell_city;
            }

            public void setDwell_city(String dwell_city) {
                this.dwell_city = dwell_city;
            }

            public String getExplains() {
                return explains;
            }

            public void setExplains(String explains) {
                this.explains = explains;
            }

            public String getPosts_time() {
                return posts_time;
            }

            public String getSchool_id() {
                return school_id;
            }
        }

        /**
         * Two picture values and a remark, all Strings with setters; each may be null until set.
         */
        public static class CredentialsBean implements Serializable {
            private String image_url;
            private String other_image_url;
            private String remark;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getOther_image_url() {
                return other_image_url;
            }

            public void setOther_image_url(String other_image_url) {
                this.other_image_url = other_image_url;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * One job in the work history. resume_id and created_time have no accessors in this class,
         * so only the eight-argument constructor or filling from outside sets them.
         */
        public static class WorkHistoryListBean implements Serializable {
            private int id;
            private int resume_id;
            private String company_name;
            private String position;
            private String start_time;
            private String end_time;
            private String work_content;
            private String created_time;

            /**
             * Declaring the eight-argument constructor removes Java's implicit no-argument one, so
             * this constructor keeps new WorkHistoryListBean() available. Every field then starts
             * as null or 0.
             */
            public WorkHistoryListBean() {
            }

            /**
             * Parameters come in a different order from the fields: start_time, created_time,
             * company_name, end_time, work_content, id, position, resume_id. Six are Strings, so
             * swapping two of them compiles without error; swapping the first two, for example,
             * stores the start time as created_time.
             */
            public WorkHistoryListBean(String start_time, String created_time, String company_name, String end_time, String work_content, int id, String position, int resume_id) {
                this.start_time = start_time;
                this.created_time = created_time;
                this.company_name = company_name;
                this.end_time = end_time;
                this.work_content = work_content;
                this.id = id;
                this.position = position;
                this.resume_id = resume_id;
            }

            public int getId() {
                return id;
            }

            /**
             * Unlike DataBean.id, this id can be changed after the entry is built.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getWork_content() {
                return work_content;
            }

            public void setWork_content(String work_content) {
                this.work_content = work_content;
            }
        }

        /**
         * One school entry. As with the work entries, resume_id and created_time have no accessors
         * here.
         */
        public static class EducationHistoryListBean implements Serializable {
            private int id;
            private int resume_id;
            private String school_name;
            private String major_name;
            private String degree;
            private String start_time;
            private String end_time;
            private String created_time;

            /**
             * Needed for the same reason as in WorkHistoryListBean: the full constructor removes
             * the implicit no-argument one.
             */
            public EducationHistoryListBean() {
            }

            /**
             * Parameter order again differs from the fields: created_time, start_time, end_time,
             * degree, school_name, id, major_name, resume_id. The first five are Strings, so
             * swapping any two of them compiles and silently stores values in the wrong fields.
             */
            public EducationHistoryListBean(String created_time, String start_time, String end_time, String degree, String school_name, int id, String major_name, int resume_id) {
                this.created_time = created_time;
                this.start_time = start_time;
                this.end_time = end_time;
                this.degree = degree;
                this.school_name = school_name;
                this.id = id;
                this.major_name = major_name;
                this.resume_id = resume_id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSchool_name() {
                return school_name;
            }

            public void setSchool_name(String school_name) {
                this.school_name = school_name;
            }

            public String getMajor_name() {
                return major_name;
            }

            public void setMajor_name(String major_name) {
                this.major_name = major_name;
            }

            /**
             * degree is a String here, while DataBean.education is an int code, and the two are
             * kept separately.
             */
            public String getDegree() {
                return degree;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }

        /**
         * Exposes icon as a public field with no accessor, so it is read and written directly; it
         * is null until set.
         */
        public static class InChinaListBean implements Serializable {
            public String icon;
        }
    }
}
