package com.meldanex.jobs.server;

/**
 * Part of the API server stand-in: the paths of issue 15: system messages, chat peers and resumes sent in chat.
 */
public class MessageApi {

    MessageApi(ApiServer server) {
    }
}
