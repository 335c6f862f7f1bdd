package com.meldanex.jobs.server;

/**
 * Part of the API server stand-in: the paths of issue 14: company authentication, profile and chat packages.
 */
public class CompanyAccountApi {

    CompanyAccountApi(ApiServer server) {
    }
}
