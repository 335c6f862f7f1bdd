package com.meldanex.jobs.server;

/**
 * Part of the API server stand-in: the paths of issue 10: goods, cart, orders, addresses and paying.
 */
public class MallApi {

    MallApi(ApiServer server) {
    }
}
