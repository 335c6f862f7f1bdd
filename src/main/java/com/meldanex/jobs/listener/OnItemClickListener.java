/*
 * Generic callback whose single method receives the clicked item of type T.
 */
package com.meldanex.jobs.listener;

/**
 * 文件描述：单项目点击
 */

public interface OnItemClickListener<T> {
    void onClick(T t);
}
