package com.meldanex.jobs.company.entity;

import java.io.Serializable;

/**
 * One goods rating sent with an order's evaluation: the comment text and the goods id.
 */
public class CommentPushBean implements Serializable {
    private String content;
    private String goods_id;

    public CommentPushBean(String content, String goods_id) {
        this.content = content;
        this.goods_id = goods_id;
    }
}
