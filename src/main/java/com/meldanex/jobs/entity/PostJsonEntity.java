/*
 * Holds the stages of an application and its interview as text: when the resume was sent and
 * looked at, the interested and inappropriate times, and when the interview was sent, held and
 * passed. It also holds the interview site and a contact name and phone. Every field is a String
 * with a plain getter and setter, so no time is parsed or checked here and any format the source
 * supplies is kept as is. Fields absent from the input stay null.
 */
package com.meldanex.jobs.entity;

public class PostJsonEntity extends BaseEntity {

    /**
     * Contact name and phone are set independently, so one may be null while the other is set.
     */
    private String interviewContactName;
    /**
     * Times are stored as the received strings, so comparing or sorting them needs parsing
     * elsewhere. A null here only means no value was set.
     */
    private String interestedTime;
    private String interviewContactPhone;
    private String inappropriateTime;
    private String interviewSite;
    private String interviewTime;
    private String lookTime;
    private String sendResumeTime;
    private String passInterviewTime;
    private String interviewSendTime;


    public String getInterviewSendTime() {
        return interviewSendTime;
    }

    public void setInterviewSendTime(String interviewSendTime) {
        this.interviewSendTime = interviewSendTime;
    }

    public String getPassInterviewTime() {
        return passInterviewTime;
    }

    public void setPassInterviewTime(String passInterviewTime) {
        this.passInterviewTime = passInterviewTime;
    }

    public String getSendResumeTime() {
        return sendResumeTime;
    }

    public void setSendResumeTime(String sendResumeTime) {
        this.sendResumeTime = sendResumeTime;
    }

    public String getLookTime() {
        return lookTime;
    }

    public void setLookTime(String lookTime) {
        this.lookTime = lookTime;
    }

    public String getInappropriateTime() {
        return inappropriateTime;
    }

    public void setInappropriateTime(String inappropriateTime) {
        this.inappropriateTime = inappropriateTime;
    }

    public String getInterestedTime() {
        return interestedTime;
    }

    public void setInterestedTime(String interestedTime) {
        this.interestedTime = interestedTime;
    }

    public String getInterviewTime() {
        return interviewTime;
    }

    public void setInterviewTime(String interviewTime) {
        this.interviewTime = interviewTime;
    }

    public String getInterviewSite() {
        return interviewSite;
    }

    public void setInterviewSite(String interviewSite) {
        this.interviewSite = interviewSite;
    }

    public String getInterviewContactName() {
        return interviewContactName;
    }

    public void setInterviewContactName(String interviewContactName) {
        this.interviewContactName = interviewContactName;
    }

    public String getInterviewContactPhone() {
        return interviewContactPhone;
    }

    public void setInterviewContactPhone(String interviewContactPhone) {
        this.interviewContactPhone = interviewContactPhone;
    }
}
