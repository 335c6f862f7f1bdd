package com.meldanex.jobs.company.entity;

import com.meldanex.jobs.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class SetMealEntity extends BaseEntity{

    public List<CompanyBean> CompanyList;
    private CompanyBean company;

    public List<CompanyBean> getCompanyList() {
        return CompanyList;
    }

    public void setCompanyList(List<CompanyBean> companyList) {
        CompanyList = companyList;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public static class CompanyBean implements Serializable{
        private String surplus;
        private int id;
        private String seat_name;
        private String seat_num;
        private String s_id;

        public String getS_id() {
            return s_id;
        }

        public void setS_id(String s_id) {
            this.s_id = s_id;
        }

        public String getSurplus() {
            return surplus;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }

        public String getSeat_name() {
            return seat_name;
        }

        public void setSeat_name(String seat_name) {
            this.seat_name = seat_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(String seat_num) {
            this.seat_num = seat_num;
        }
    }
}
