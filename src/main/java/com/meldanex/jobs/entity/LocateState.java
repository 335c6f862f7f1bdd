/*
 * Defines three location states as int codes, plus a State annotation that restricts annotated
 * ints to those three.
 */
package com.meldanex.jobs.entity;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {

    /**
     * 定位中
     */
    public static final int LOCATING = 123;

    /**
     * 定位失败
     */
    public static final int FAILURE = 321;

    /**
     * 定位成功
     */
    public static final int SUCCESS = 132;

    /**
     * With SOURCE retention, lint checks the annotation but it is dropped from class files.
     */
    @IntDef({LOCATING, FAILURE, SUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

}
