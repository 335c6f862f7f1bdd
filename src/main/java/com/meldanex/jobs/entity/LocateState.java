package com.meldanex.jobs.entity;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {

    /**
     * 定位中
     */
    public static final int LOCATING = 0x007B;

    /**
     * 定位失败
     */
    public static final int FAILURE = 0x0141;

    /**
     * 定位成功
     */
    public static final int SUCCESS = 0x0084;

    @IntDef({LOCATING, FAILURE, SUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

}
