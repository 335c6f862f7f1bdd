package com.meldanex.jobs.company.entity;

import com.meldanex.jobs.entity.BaseEntity;

import java.io.Serializable;

public class PositionDetailEntity extends BaseEntity {

    private PositionBeanX position;

    public PositionBeanX getPosition() {
        return position;
    }

    public void setPosition(PositionBeanX position) {
        this.position = position;
    }

    public static class PositionBeanX implements Serializable {

        private String positionType;
        private PositionBean position;

        public String getPositionType() {
            return positionType;
        }

        public void setPositionType(String positionType) {
            this.positionType = positionType;
        }

        public PositionBean getPosition() {
            return position;
        }

        public void setPosition(PositionBean position) {
            this.position = position;
        }

        public static class PositionBean implements Serializable {

            private int id;
            private int position_state;
            private String position_name;
            private int type;
            private String label;
            private int work_life;
            private String education;
            private int low_money;
            private int hight_money;
            private String tenure_requirements;
            private String area;
            private String dead_time;
            private String created_time;
            private String update_time;
            private String work_time;
            private String c_type;
            private int resume_num;
            private int num;
            private String language;
            private String post_duties;
            private int c_id;
            private int bid_price;
            private int bid_price_state;
            private int a_one;
            private int a_two;
            private int a_three;
            private int online_state;
            private int look;

            public int getLow_money() {
                return low_money;
            }

            public void setLow_money(int low_money) {
                this.low_money = low_money;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public int getA_one() {
                return a_one;
            }

            public void setA_one(int a_one) {
                this.a_one = a_one;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public int getWork_life() {
                return work_life;
            }

            public void setWork_life(int work_life) {
                this.work_life = work_life;
            }

            public String getTenure_requirements() {
                return tenure_requirements;
            }

            public void setTenure_requirements(String tenure_requirements) {
                this.tenure_requirements = tenure_requirements;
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

            public String getPost_duties() {
                return post_duties;
            }

            public void setPost_duties(String post_duties) {
                this.post_duties = post_duties;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public int getResume_num() {
                return resume_num;
            }

            public void setResume_num(int resume_num) {
                this.resume_num = resume_num;
            }

            public String getPosition_name() {
                return position_name;
            }

            public void setPosition_name(String position_name) {
                this.position_name = position_name;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getA_three() {
                return a_three;
            }

            public void setA_three(int a_three) {
                this.a_three = a_three;
            }

            public String getDead_time() {
                return dead_time;
            }

            public void setDead_time(String dead_time) {
                this.dead_time = dead_time;
            }

            public int getA_two() {
                return a_two;
            }

            public void setA_two(int a_two) {
                this.a_two = a_two;
            }

            public int getLook() {
                return look;
            }

            public void setLook(int look) {
                this.look = look;
            }

            public int getBid_price_state() {
                return bid_price_state;
            }

            public void setBid_price_state(int bid_price_state) {
                this.bid_price_state = bid_price_state;
            }

            public int getOnline_state() {
                return online_state;
            }

            public void setOnline_state(int online_state) {
                this.online_state = online_state;
            }

            public String getC_type() {
                return c_type;
            }

            public void setC_type(String c_type) {
                this.c_type = c_type;
            }

            public int getPosition_state() {
                return position_state;
            }

            public void setPosition_state(int position_state) {
                this.position_state = position_state;
            }

            public String getWork_time() {
                return work_time;
            }

            public void setWork_time(String work_time) {
                this.work_time = work_time;
            }

            public int getHight_money() {
                return hight_money;
            }

            public void setHight_money(int hight_money) {
                this.hight_money = hight_money;
            }

            public int getBid_price() {
                return bid_price;
            }

            public void setBid_price(int bid_price) {
                this.bid_price = bid_price;
            }
        }
    }
}
