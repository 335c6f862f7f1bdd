/*
 * Holds the item list and context for subclasses and turns each list change into a RecyclerView
 * notification. Every insert or removal notifies the whole data set, not a range. The
 * constructor's list is used as is, so the caller's list and the adapter's share changes;
 * replaceData instead swaps in a copy.
 */
package com.meldanex.jobs.view.adapter.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list (an empty one when given none), with the list operations of
 * IRecyclerAdapter. Subclasses make the holders and bind each item in bindDataForView.
 */
public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> implements IRecyclerAdapter<T> {

    private final Context mContext;
    private List<T> mDataList;

    protected RecyclerBaseAdapter(@NonNull Context context, @NonNull List<T> data) {
        mContext = context;
        // A null list becomes a new empty one, so getItemCount gives 0 instead of throwing.
        mDataList = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindDataForView(holder, mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    protected abstract void bindDataForView(ViewHolder holder, T t, int position);

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public List<T> getDataList() {
        return mDataList;
    }

    @Override
    public void updateItems(int positionStart, int count) {
        // This only rebinds the range and leaves the list untouched, so callers change the items
        // first and then call it.
        notifyItemRangeChanged(positionStart, count);
    }

    @Override
    public void insertItem(T data) {
        mDataList.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void insertItem(T data, int index) {
        // The index must lie in 0..size, or List.add throws IndexOutOfBoundsException.
        mDataList.add(index, data);
        notifyDataSetChanged();
    }

    @Override
    public void insertItems(List<T> data) {
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void insertItems(List<T> data, int index) {
        mDataList.addAll(index, data);
        notifyDataSetChanged();
    }

    @Override
    public void updateAll() {
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int index) {
        // remove(int) takes a position, not an item; an index outside the list throws.
        mDataList.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public void removeAll() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Shows a copy of the given list, so the caller may go on changing its own.
     */
    @Override
    public void replaceData(List<T> data) {
        mDataList = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public Context getContext() {
        return mContext;
    }
}
