/*
 * Empty class with no fields or methods; it serves only as a type.
 */
package com.meldanex.jobs.entity;

public class OrderrLogistiEntity {

}
