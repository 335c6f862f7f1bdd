package com.meldanex.jobs.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 功 能：抽象继承
 */
public abstract class AbstractActivity extends AppCompatActivity {

    /**
     * 在onCreate中设置内容视图，可以是Xml，也可以是View
     *
     * @param savedInstanceState 数据保存
     */
    protected abstract void setContentLayout(Bundle savedInstanceState);

    /**
     * 初始化View
     */
    protected abstract void initView();
    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 事件初始化
     */
    protected abstract void initEvent();
}
