package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * A city with its province, the index section it is listed under and its pinyin.
 */
public class City implements Serializable {

    private String name;
    private String province;
    private String section;
    private String pinyin;

    public City(String name, String province, String section, String pinyin) {
        this.name = name;
        this.province = province;
        this.section = section;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getSection() {
        return section;
    }

    public String getPinyin() {
        return pinyin;
    }
}
