package com.meldanex.jobs.listener;

import com.meldanex.jobs.entity.mall.MallCartEntity;

/**
 * 文件描述：商城购物篮
 */

public interface OnMallCartItemListener {
    /**
     * 选择事件
     */
    void onCheckChange(int position);

    /**
     * 点击事件
     */
    void onClick(MallCartEntity.DataBean data);

    /**
     * 添加事件
     */
    void onAdd(int position);

    /**
     * 减少事件
     */
    void onSub(int position);
}
