package com.common.myapplibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout per row; subclasses fill it in convert. The data list is the adapter's own and stays
 * the same object, so getData() can be changed in place (then notify).
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonRecyclerHolder> {
    protected Context mContext;
    private final List<T> mData = new ArrayList<>();
    private int layoutId;

    public CommonRecyclerAdapter(Context context, int layoutId) {
        this(context, null, layoutId);
    }

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
        if (data != null) {
            mData.addAll(data);
        }
    }

    public abstract void convert(CommonRecyclerHolder holder, T t);

    @NonNull
    @Override
    public CommonRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new CommonRecyclerHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonRecyclerHolder holder, int position) {
        // Set before convert, which reads it and copies it into click listeners.
        holder.setListPosition(position);
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Replaces the rows with a copy of data; null leaves the list empty.
     */
    public void setData(List<T> data) {
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据（分页加载），null 不变
     */
    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void removeData(Integer index) {
        mData.remove((int) index);
        // every row is bound again, so the positions held by the rows stay right
        notifyDataSetChanged();
    }

    public void ClearData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
