package com.meldanex.jobs.server;

/**
 * Part of the API server stand-in: the paths of issue 13: the company's postings, publishing, applicants and talent search.
 */
public class CompanyWorkApi {

    CompanyWorkApi(ApiServer server) {
    }
}
