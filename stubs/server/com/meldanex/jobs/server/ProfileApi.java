package com.meldanex.jobs.server;

/**
 * Part of the API server stand-in: the paths of issue 11: profile, real-name check, certificates and the resume.
 */
public class ProfileApi {

    ProfileApi(ApiServer server) {
    }
}
