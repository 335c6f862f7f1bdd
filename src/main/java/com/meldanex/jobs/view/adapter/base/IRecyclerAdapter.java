package com.meldanex.jobs.view.adapter.base;

import android.content.Context;

import java.util.List;

/**
 * Recycler Adapter 公共接口，提供通用操作
 */
public interface IRecyclerAdapter<T> {

    /**
     * 根据指定的 position 获取某个 item 的信息
     */
    T getItem(int position);

    /**
     * Holds data indices. An adapter with a header row must map adapter positions onto this list.
     */
    List<T> getDataList();

    /**
     * 更新指定范围的 item
     *
     * @param positionStart item 位置
     * @param count         item 个数
     */
    void updateItems(int positionStart, int count);

    /**
     * 添加 item
     */
    void insertItem(T data);

    void insertItem(T data, int index);

    /**
     * 添加一组 item
     */
    void insertItems(List<T> data);

    void insertItems(List<T> data, int index);

    /**
     * 更新所有 item
     */
    void updateAll();

    /**
     * 移除一个 item
     *
     * @param index 位置
     */
    void removeItem(int index);

    /**
     * 移除所有 item
     */
    void removeAll();

    /**
     * 重置数据
     */
    void replaceData(List<T> data);

    /**
     * Adapters use this context to inflate rows, read strings and load images.
     */
    Context getContext();
}
