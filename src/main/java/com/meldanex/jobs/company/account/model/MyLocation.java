/*
 * Plain holder for the coordinates lat and log and a city name.
 */
package com.meldanex.jobs.company.account.model;

public class MyLocation {
    public double lat;
    public double log;
    public String city;
}
