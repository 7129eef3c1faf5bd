/*
 * Shows a swipeable sequence of images, one FullImageFragment per URL. Callers launch it through
 * start, which passes the list of URLs as an intent extra. onCreate reads that list and only then
 * installs a pager adapter, whose page count and pages come directly from the list. Without the
 * extra, the list stays empty and no adapter is set.
 */
package com.symevel.realinkapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.fragments.FullImageFragment;

import java.util.ArrayList;

public class FullImageActivity extends AppCompatActivity {

  public static final String ARGS_IMAGE_URL_LIST = "args_image_url_list";

  @BindView(R.id.viewPagerFullImageActivity)
  ViewPager mViewPager;

  private ArrayList<String> mImgUrlList;

  public static void start(Context context, ArrayList<String> imgUrlList){
    Intent starter = new Intent(context, FullImageActivity.class);
    starter.putExtra(ARGS_IMAGE_URL_LIST, imgUrlList);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_full_image);
    ButterKnife.bind(this);

    // This default empty list is used when the intent carries no URL extra.
    mImgUrlList = new ArrayList<>();

    if(getIntent() != null && getIntent().hasExtra(ARGS_IMAGE_URL_LIST)){
      mImgUrlList = getIntent().getStringArrayListExtra(ARGS_IMAGE_URL_LIST);
      setUpViewPager();
    }
  }

  private void setUpViewPager(){
    PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
    mViewPager.setAdapter(pagerAdapter);
    // The pager always opens on the first image, whatever the list length.
    mViewPager.setCurrentItem(0);
  }


  /**
   * An inner class rather than a static one, so it can read the activity's mImgUrlList.
   */
  public class PagerAdapter extends FragmentPagerAdapter {

    public PagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {

      // Position ranges from 0 to getCount() - 1, so each page maps to one URL.
      // FragmentPagerAdapter keeps the fragments it creates, so getItem is called only for pages
      // that have not been created yet.
      return FullImageFragment.getInstance(mImgUrlList.get(position));
    }

    @Override
    public int getCount() {
      return mImgUrlList.size();
    }
  }
}
