/*
 * City whose group label is always the fixed hot-cities text, so every instance shares the same
 * group value.
 */
package com.meldanex.jobs.entity;

/**
 * <pre>
 * desc   : 热门城市实体类
 * </pre>
 */
public class HotCity extends City {
    public HotCity(String name, String province, String pinyin) {
        super(name, province, "热门城市", pinyin);
    }

}
