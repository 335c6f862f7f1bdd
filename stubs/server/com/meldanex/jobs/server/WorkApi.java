package com.meldanex.jobs.server;

/**
 * Part of the API server stand-in: the paths of issue 8: job feed, search, job detail, applying, companies, industries.
 */
public class WorkApi {

    WorkApi(ApiServer server) {
    }
}
