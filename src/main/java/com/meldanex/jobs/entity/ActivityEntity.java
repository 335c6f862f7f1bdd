/*
 * Data holder for an activity record. Each text and media field appears twice, once plain and once
 * with an en_ prefix for the English version. Field names match the JSON keys, so renaming a field
 * breaks its mapping unless a SerializedName is added. Keys missing from the input leave strings
 * null and ints 0.
 */
package com.meldanex.jobs.entity;

import com.google.gson.annotations.SerializedName;

public class ActivityEntity {

    private int id;
    private String title;
    private String label;
    /**
     * video_url and en_video_url hold the same item's video link in the two languages; the caller
     * picks which one to read.
     */
    private String video_url;
    private String en_video_url;
    private String thumb_pic;
    private String image_url;
    private String activity_intro;
    private String created_time;
    private String en_activity_intro;
    private String en_title;
    private String en_image_url;
    private String en_thumb_pic;
    private String city;
    /**
     * Numeric type: a non-numeric JSON value for look or id makes Gson fail the whole parse.
     */
    private int look;
    private String en_type;
    /**
     * The JSON key "type" fills this int; the string field typeX below claims the same key but is
     * skipped.
     */
    private int type;
    private String en_label;

    public String getEn_video_url() {
        return en_video_url;
    }

    public void setEn_video_url(String en_video_url) {
        this.en_video_url = en_video_url;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getActivity_intro() {
        return activity_intro;
    }

    public void setActivity_intro(String activity_intro) {
        this.activity_intro = activity_intro;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public String getEn_activity_intro() {
        return en_activity_intro;
    }

    public void setEn_activity_intro(String en_activity_intro) {
        this.en_activity_intro = en_activity_intro;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getEn_title() {
        return en_title;
    }

    public void setEn_title(String en_title) {
        this.en_title = en_title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEn_image_url() {
        return en_image_url;
    }

    public void setEn_image_url(String en_image_url) {
        this.en_image_url = en_image_url;
    }

    public String getThumb_pic() {
        return thumb_pic;
    }

    public void setThumb_pic(String thumb_pic) {
        this.thumb_pic = thumb_pic;
    }

    public String getEn_thumb_pic() {
        return en_thumb_pic;
    }

    public void setEn_thumb_pic(String en_thumb_pic) {
        this.en_thumb_pic = en_thumb_pic;
    }

    public String getEn_type() {
        return en_type;
    }

    public void setEn_type(String en_type) {
        this.en_type = en_type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Gson ignores transient fields by default, so typeX never receives the "type" value and stays
     * null unless set by hand. Without transient, Gson would see two fields named "type" and
     * reject the class.
     */
    @SerializedName("type")
    private transient String typeX;

    public String getTypeX() {
        return typeX;
    }

    public void setTypeX(String typeX) {
        this.typeX = typeX;
    }

    public String getEn_label() {
        return en_label;
    }

    public void setEn_label(String en_label) {
        this.en_label = en_label;
    }
}
