/*
 * Plain data holder for one entry with position details (name, area, education, work life, a low
 * and a high money figure, a state and a last-time string) plus a nested ResumeRecordBean that
 * carries its own ids, state and time strings. It adds only fields and accessors to BaseEntity:
 * every getter returns the stored value and every setter overwrites it, with no checks, conversion
 * or copying. Unset int fields read as 0 and unset String and object fields read as null, so a
 * caller cannot tell a missing number from a real zero through this class alone.
 */
package com.meldanex.jobs.entity;

public class SendRecordDetailEntity extends BaseEntity {

    private String positionId;
    private int workLife;
    private String education;
    /**
     * Paired with lowMoney; nothing in this class keeps lowMoney at or below hightMoney, so any
     * range built from the two has to be checked where it is used.
     */
    private int hightMoney;
    /**
     * Null until setResumeRecord is called; the getter hands back the same object that was set, so
     * changes made through it are seen by every holder of this entity.
     */
    private ResumeRecordBean resumeRecord;
    private String abbreviation;
    private String positionName;
    private String avatar_url;
    private String workArea;
    private int lowMoney;
    /**
     * Separate from the nested record's own state field; setting one never changes the other.
     */
    private int state;
    /**
     * Unlike the other fields, this name starts with a capital letter, so anything that binds by
     * field name must use the spelling LastTime, while the accessors are getLastTime and
     * setLastTime.
     */
    private String LastTime;

    
    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public int getWorkLife() {
        return workLife;
    }

    public void setWorkLife(int workLife) {
        this.workLife = workLife;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getHightMoney() {
        return hightMoney;
    }

    public void setHightMoney(int hightMoney) {
        this.hightMoney = hightMoney;
    }

    public ResumeRecordBean getResumeRecord() {
        return resumeRecord;
    }

    public void setResumeRecord(ResumeRecordBean resumeRecord) {
        this.resumeRecord = resumeRecord;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getWorkArea() {
        return workArea;
    }

    public void setWorkArea(String workArea) {
        this.workArea = workArea;
    }

    public int getLowMoney() {
        return lowMoney;
    }

    public void setLowMoney(int lowMoney) {
        this.lowMoney = lowMoney;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getLastTime() {
        return LastTime;
    }

    public void setLastTime(String LastTime) {
        this.LastTime = LastTime;
    }



    /**
     * Static nested class, so it can be built without an outer entity; it does not extend
     * BaseEntity and, like the outer class, only stores what its setters are given.
     */
    public static class ResumeRecordBean {

        /**
         * Every time value in this class is kept as a raw string with no parsing or format check,
         * so comparing or ordering the times is left to the caller.
         */
        private String created_time;
        private String interview_person;
        private String interviewed_time;
        private String interview_phone;
        private String past_time;
        private String interview_address;
        private String inappropriate_time;
        private String interest_time;
        private String look_time;
        private String update_time;
        /**
         * The id fields are plain ints that default to 0; nothing here ties them to each other or
         * to the outer positionId, which is a String.
         */
        private int u_id;
        private int c_id;
        private int id;
        private int state;
        private String interview_time;
        private int r_id;
        private int p_id;

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getInterview_person() {
            return interview_person;
        }

        public void setInterview_person(String interview_person) {
            this.interview_person = interview_person;
        }

        public String getInterviewed_time() {
            return interviewed_time;
        }

        public void setInterviewed_time(String interviewed_time) {
            this.interviewed_time = interviewed_time;
        }

        public String getInterview_phone() {
            return interview_phone;
        }

        public void setInterview_phone(String interview_phone) {
            this.interview_phone = interview_phone;
        }

        public String getPast_time() {
            return past_time;
        }

        public void setPast_time(String past_time) {
            this.past_time = past_time;
        }

        public String getInterview_address() {
            return interview_address;
        }

        public void setInterview_address(String interview_address) {
            this.interview_address = interview_address;
        }

        public String getInappropriate_time() {
            return inappropriate_time;
        }

        public void setInappropriate_time(String inappropriate_time) {
            this.inappropriate_time = inappropriate_time;
        }

        public String getInterest_time() {
            return interest_time;
        }

        public void setInterest_time(String interest_time) {
            this.interest_time = interest_time;
        }

        public String getLook_time() {
            return look_time;
        }

        public void setLook_time(String look_time) {
            this.look_time = look_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getU_id() {
            return u_id;
        }

        public void setU_id(int u_id) {
            this.u_id = u_id;
        }

        public int getC_id() {
            return c_id;
        }

        public void setC_id(int c_id) {
            this.c_id = c_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getInterview_time() {
            return interview_time;
        }

        public void setInterview_time(String interview_time) {
            this.interview_time = interview_time;
        }

        public int getR_id() {
            return r_id;
        }

        public void setR_id(int r_id) {
            this.r_id = r_id;
        }

        public int getP_id() {
            return p_id;
        }

        public void setP_id(int p_id) {
            this.p_id = p_id;
        }
    }



}
