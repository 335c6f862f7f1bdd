/*
 * Wraps one DataBean of about-page data: logo, declaration in plain and _en forms, connent,
 * telephone and two e-mail fields. All are Strings with getters only.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * Response of the about-us page: logo, declaration and contact data.
 */
public class UserAboutEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String logo;
        private String declaration;
        private String declaration_en;
        private String connent;
        private String telephone;
        private String email;
        /**
         * email and email1 are separate fields and nothing here links them. Either one may be null
         * when the data leaves it out.
         */
        private String email1;

        public String getLogo() {
            return logo;
        }

        public String getDeclaration() {
            return declaration;
        }

        public String getDeclaration_en() {
            return declaration_en;
        }

        public String getConnent() {
            return connent;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getEmail() {
            return email;
        }

        public String getEmail1() {
            return email1;
        }
    }
}
