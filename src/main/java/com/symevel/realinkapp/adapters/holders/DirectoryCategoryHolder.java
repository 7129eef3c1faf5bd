/*
 * Shows a directory category's title, and a tap on the row opens DirectoryDetailActivity for that
 * category. A new click listener is set on every bind, so it always points at the category
 * currently shown.
 */
package com.symevel.realinkapp.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.activities.DirectoryDetailActivity;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.DirectoryCategory;

public class DirectoryCategoryHolder extends BaseItemHolder<DirectoryCategory> {
    @BindView(R.id.tvTitleItemDirectorCategory)
    TextView mTvTitle;

    public DirectoryCategoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void bindData(DirectoryCategory dataModel, int position, int listSize, RecyclerCallBack _callBack) {
        super.bindData(dataModel, position, listSize, _callBack);
        mTvTitle.setText(dataModel.getTitle());
        // The whole item view is clickable, not just the title, and it starts the activity with
        // the item view's context.
        itemView.setOnClickListener(view -> {
            DirectoryDetailActivity.start(itemView.getContext(), dataModel);
        });
    }
}
