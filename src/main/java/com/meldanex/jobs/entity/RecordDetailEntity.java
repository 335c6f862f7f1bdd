/*
 * Describes one row of an interview record. Three constructors fill different sets of fields: the
 * interview details alone, the details plus a time and a type, or just a time and a title. Fields
 * a constructor does not set stay null, and type stays 0.
 */
package com.meldanex.jobs.entity;

public class RecordDetailEntity {
    public String time;
    public String title;

    /**
     * Static and not final, so one value is shared by every instance and setInterviewType changes
     * it for all of them at once.
     */
    public static int  INTERVIEW_TYPE = 1;

    public static int getInterviewType() {
        return INTERVIEW_TYPE;
    }

    public static void setInterviewType(int interviewType) {
        INTERVIEW_TYPE = interviewType;
    }

    public String getInterview_phone() {
        return interview_phone;
    }

    public void setInterview_phone(String interview_phone) {
        this.interview_phone = interview_phone;
    }

    public String getInterview_address() {
        return interview_address;
    }

    public void setInterview_address(String interview_address) {
        this.interview_address = interview_address;
    }

    public String getInterview_person() {
        return interview_person;
    }

    public void setInterview_person(String interview_person) {
        this.interview_person = interview_person;
    }

    public String getInterview_time() {
        return interview_time;
    }

    public void setInterview_time(String interview_time) {
        this.interview_time = interview_time;
    }

    private String interview_phone;
    private String interview_address;
    private String interview_person;
    private String interview_time;

    public String getInterviewd_time() {
        return interviewd_time;
    }

    public void setInterviewd_time(String interviewd_time) {
        this.interviewd_time = interviewd_time;
    }

    public String interviewd_time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int type;

    /**
     * Sets no time, title or type, so type keeps its default of 0.
     */
    public RecordDetailEntity(String interviewd_time,String interview_phone,String
            interview_address,String interview_person,String interview_time){
        this.interviewd_time = interviewd_time;
        this.interview_phone = interview_phone;
        this.interview_address = interview_address;
        this.interview_person = interview_person;
        this.interview_time = interview_time;

    }
    /**
     * Sets time and type as well. interview_time is copied from the interviewd_time argument, so
     * for ("t","p","a","n","x",2) both time fields hold "x" and type is 2.
     */
    public RecordDetailEntity(String time,String interview_phone,String
            interview_address,String interview_person,String interviewd_time,int type){
        this.time = time;
        this.interviewd_time = interviewd_time;
        this.interview_phone = interview_phone;
        this.interview_address = interview_address;
        this.interview_person = interview_person;

        this.interview_time = interviewd_time;
        this.type = type;

    }
    /**
     * Sets only time and title; the interview fields stay null and type is 0.
     */
    public RecordDetailEntity(String time, String title) {
        this.time = time;
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
