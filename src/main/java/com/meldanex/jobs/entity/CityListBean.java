package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * List of all cities.
 */
public class CityListBean extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One city with its short name and pinyin.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String shortName;
        private String pinyin;
        private String section;

        public DataBean(String shortName, String pinyin, int id) {
            this.shortName = shortName;
            this.pinyin = pinyin;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getShortName() {
            return shortName;
        }

        public String getPinyin() {
            return pinyin;
        }

        /**
         * The index letter the city is grouped under: the section sent by the server, or else the
         * upper-cased first letter of the pinyin.
         */
        public String getSection() {
            if (section != null && !section.isEmpty()) {
                return section;
            }
            return pinyin == null || pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
        }

        @Override
        public String toString() {
            return "DataBean{id=" + id + ", shortName=" + shortName + ", pinyin=" + pinyin + ", section=" + section + "}";
        }
    }
}
