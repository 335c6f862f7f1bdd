/*
 * Wraps the signed-in company's profile three levels deep: the response holds a DataBean, which
 * holds one AccountBean with every profile and certification field. A reader must step through
 * getData() and then getAccount(), and either may return null because nothing in these classes
 * assigns them. All values are read-only here, so the profile cannot be edited by changing this
 * object.
 */
package com.meldanex.jobs.company.entity;

import com.meldanex.jobs.entity.BaseEntity;

import java.io.Serializable;

/**
 * Response of the signed-in company's profile and certification state.
 */
public class CompanyInfoEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private AccountBean account;

        public AccountBean getAccount() {
            return account;
        }

        public static class AccountBean implements Serializable {
            private String name;
            private String short_name;
            private String logo;
            private String phone;
            private String address;
            /**
             * auth_status is an int and reads 0 when never set. reason is a separate text field,
             * and no code here ties it to any particular status value.
             */
            private int auth_status;
            private String reason;
            private String business_license_number;
            /**
             * Field names mix styles: legalPerson and industryName sit beside snake_case names.
             * Each getter returns only its own field.
             */
            private String legalPerson;
            private String industry_id;
            private String industryName;
            private String school_id;
            /**
             * scale is text here, while MyPositionListEntity and CompanyDetailEntity hold scale as
             * an int, so a value moved between them needs converting.
             */
            private String scale;
            private String label;
            private String introduce;
            private String introduce_img;

            public String getName() {
                return name;
            }

            public String getShort_name() {
                return short_name;
            }

            public String getLogo() {
                return logo;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public int getAuth_status() {
                return auth_status;
            }

            public String getReason() {
                return reason;
            }

            public String getBusiness_license_number() {
                return business_license_number;
            }

            public String getLegalPerson() {
                return legalPerson;
            }

            public String getIndustry_id() {
                return industry_id;
            }

            public String getIndustryName() {
                return industryName;
            }

            public String getSchool_id() {
                return school_id;
            }

            public String getScale() {
                return scale;
            }

            public String getLabel() {
                return label;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getIntroduce_img() {
                return introduce_img;
            }
        }
    }
}
