package com.meldanex.jobs.server;

/**
 * Part of the API server stand-in: the paths of issue 9: services, local listings, likes and comments.
 */
public class ServiceLocalApi {

    ServiceLocalApi(ApiServer server) {
    }
}
