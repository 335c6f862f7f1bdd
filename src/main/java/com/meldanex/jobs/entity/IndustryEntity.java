/*
 * Empty type marked Serializable, so instances can be stored in a Bundle or an Intent extra.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;

public class IndustryEntity implements Serializable{

}
