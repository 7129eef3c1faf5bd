/*
 * Generic RecyclerView adapter that inflates one fixed layout for every row and builds each row
 * holder reflectively from a supplied holder class. Each bind hands the item, its position, the
 * list size and the shared callback to the holder's bindData, so row logic lives in the holder and
 * the adapter only tracks the list.
 */
package com.symevel.realinkapp.adapters;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symevel.realinkapp.adapters.holders.BaseItemHolder;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<T, D extends BaseItemHolder> extends RecyclerView.Adapter<D> {

  protected RecyclerCallBack mCallBack;
  protected List<T> mList;
  protected final int mLayout;
  protected final Class<? extends BaseItemHolder> mHolderClass;

  public BaseAdapter(@LayoutRes int layout, Class<? extends BaseItemHolder> holderClass,
      RecyclerCallBack callBack) {

    mList = new ArrayList<>();

    mLayout = layout;

    mHolderClass = holderClass;

    mCallBack = callBack;
  }

  @Override
  public D onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // Inflate our view
    View v = LayoutInflater.from(viewGroup.getContext()).inflate(mLayout, viewGroup, false);

    // Instantiate respective RecyclerViewHolder class using reflection
    D viewHolder = null;

    try {
      // The holder class must expose a public constructor taking a single View, because
      // getConstructor finds only public constructors.
      Constructor constructor = mHolderClass.getConstructor(View.class);
      viewHolder = (D) constructor.newInstance(v);
    } catch (Exception ex) {
      // Unlikely to occur
    }

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(BaseItemHolder holder, int position) {
    holder.bindData(mList.get(position), position, mList.size(), mCallBack);
  }

  @Override public int getItemCount() {
    return mList.size();
  }

  @Override
  public long getItemId(int position) {
    // Position doubles as the stable id and the view type, so every row has its own type.
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    return position;
  }

  public void setData(@NonNull List<T> list) {
    mList = list;
  }
}
