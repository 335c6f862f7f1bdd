package com.meldanex.jobs.server;

/**
 * Part of the API server stand-in: the paths of issue 12: application records, favourites list, orders, points, about, feedback and settings.
 */
public class RecordsApi {

    RecordsApi(ApiServer server) {
    }
}
