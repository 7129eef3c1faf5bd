/*
 * Shows one full-size image that Glide loads from a URL passed in as a fragment argument.
 * getInstance stores the URL under ARGS_IMAGE_URL, and onCreateView reads it back after
 * ButterKnife binds the ImageView; without that key the view keeps whatever the layout shows.
 */
package com.symevel.realinkapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.app.GlideApp;

/**
 * Fragment using which user can view the full sized image.
 */
public class FullImageFragment extends Fragment {
    @BindView(R.id.imgFullImageFragment)
    ImageView mImgFullImage;

    /**
     * Stays empty when the argument is absent.
     */
    private String mImageUrl="";
    public static final String ARGS_IMAGE_URL="args_image_url";


    public static Fragment getInstance(String imageUrl){
        Bundle mBundle=new Bundle();
        mBundle.putString(ARGS_IMAGE_URL,imageUrl);
        Fragment fragment=new FullImageFragment();
        fragment.setArguments(mBundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_full_image,container,false);
        ButterKnife.bind(this,view);
        // Guards against a fragment built without getInstance, whose arguments are null or lack
        // the key.
        if(getArguments()!=null&&getArguments().containsKey(ARGS_IMAGE_URL)){
            mImageUrl=getArguments().getString(ARGS_IMAGE_URL);
            GlideApp.with(getContext()).load(mImageUrl).into(mImgFullImage);
        }
        return view;
    }
}
