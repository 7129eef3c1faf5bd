/*
 * Lists the contacts of one directory category handed over through start(). The category travels
 * as a Serializable intent extra under ARGS_DIRECTORY_CATEGORY. onCreate reads it back, sets it as
 * the toolbar title and gives its property directory list to a BaseAdapter of DirectoryListHolder
 * rows. Callers should open the screen through start(), since onCreate needs that extra.
 */
package com.symevel.realinkapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.adapters.BaseAdapter;
import com.symevel.realinkapp.adapters.holders.DirectoryListHolder;
import com.symevel.realinkapp.model.DirectoryCategory;
import com.symevel.realinkapp.model.PropertyDirectory;

/**
 * Shows the contacts of one directory category; each row's Call button opens the dialer.
 */
public class DirectoryDetailActivity extends BaseActivity {

    /**
     * start() and onCreate must use this same key.
     */
    private static final String ARGS_DIRECTORY_CATEGORY = "args_directory_category";

    /**
     * ButterKnife fills these annotated fields in ButterKnife.bind(this), so they stay null until
     * onCreate has bound them.
     */
    @BindView(R.id.toolbarCustomToolbar)
    Toolbar mToolbar;

    @BindView(R.id.recyclerDirectoryList)
    RecyclerView mRecyclerDirectoryList;

    private DirectoryCategory mDirectoryCategory;
    private BaseAdapter<PropertyDirectory, DirectoryListHolder> mAdapter;

    public static void start(Context context, DirectoryCategory directoryCategory) {
        Intent intent = new Intent(context, DirectoryDetailActivity.class);
        intent.putExtra(ARGS_DIRECTORY_CATEGORY, directoryCategory);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_detail);
        // bind looks up ids in the layout set just above, so it must follow setContentView and
        // precede the first use of mToolbar.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // onCreate relies on start() having put the extra: without it this is null and getTitle
        // below cannot be read.
        mDirectoryCategory = (DirectoryCategory) getIntent().getSerializableExtra(ARGS_DIRECTORY_CATEGORY);

        getSupportActionBar().setTitle(mDirectoryCategory.getTitle());
        setAdapter();
    }

    /**
     * The rows dial by themselves, so row events need no handling here.
     */
    private void setAdapter() {
        mAdapter = new BaseAdapter<>(R.layout.item_directory_list, DirectoryListHolder.class,
                (action, position, o) -> {
                });
        // The rows appear in the order the category's list holds them.
        mAdapter.setData(mDirectoryCategory.getPropertyDirectoriesList());
        // A RecyclerView lays out no rows until it has a layout manager; this one stacks them
        // vertically.
        mRecyclerDirectoryList.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerDirectoryList.setAdapter(mAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as Back, closing this screen before the default up handling.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
