package com.meldanex.jobs.entity;

/**
 * 热门搜索
 */
public class WorkHotEntity {

}
