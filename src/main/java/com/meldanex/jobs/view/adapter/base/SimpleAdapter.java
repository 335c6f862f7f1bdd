/*
 * Base adapter for rows built from a single layout: subclasses give the layout id, each row is
 * inflated from it and bound with ButterKnife, and the binding is released when the adapter leaves
 * its RecyclerView.
 */
package com.meldanex.jobs.view.adapter.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

public abstract class SimpleAdapter<T> extends RecyclerBaseAdapter<T> {

    private Unbinder unbinder;

    protected SimpleAdapter(@NonNull final Context context, @NonNull final List<T> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(onRootLayout(), parent, false);
        // Binds annotated fields of this adapter, not of the holder, so unbinder holds only the
        // binding of the most recently created row.
        unbinder = ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        unbinder.unbind();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public abstract int onRootLayout();

}
