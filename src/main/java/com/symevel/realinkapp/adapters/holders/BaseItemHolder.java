package com.symevel.realinkapp.adapters.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.symevel.realinkapp.interfaces.RecyclerCallBack;

/**
 * Row holder of BaseAdapter: each subclass binds its item in bindData.
 */
public class BaseItemHolder<T> extends RecyclerView.ViewHolder {

    public BaseItemHolder(View itemView) {
        super(itemView);
    }

    public void bindData(T object, int position, int totalItem, RecyclerCallBack callBack) {
    }
}
