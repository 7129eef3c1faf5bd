/*
 * Runs a two-tab feedback screen: one tab is a form with subject, description and an optional
 * photo, posted as a multipart request, and the other is a paged history list fetched from the
 * server. The fetched feedbacks are kept in the list held by
 * Dashboard.getInstance().getUserProperty(), and Dashboard's mFeedbackPageNo holds the next page
 * to request, so onRefresh, getFeedbackList, setAdapter and submitFeedback all read and write that
 * shared state. A picked photo is recompressed into a JPEG in the cache directory and newImageFile
 * points at it until a successful submit calls resetNewFeedback. ButterKnife fills the view fields
 * in onCreateView, so every view method depends on that having run first.
 */
package com.symevel.realinkapp.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.activities.BaseActivity;
import com.symevel.realinkapp.adapters.BaseAdapter;
import com.symevel.realinkapp.adapters.holders.FeedbackHistoryHolder;
import com.symevel.realinkapp.app.GlideApp;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.User;
import com.symevel.realinkapp.model.UserFeedback;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;
import com.symevel.realinkapp.utils.CustomSwipeRefreshLayout;
import com.symevel.realinkapp.utils.DialogUtils;
import com.symevel.realinkapp.utils.ImageCompression;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * It will be used for managing the Feedback section.
 */

public class FeedbackFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = FeedbackFragment.class.getSimpleName();
    @BindView(R.id.tvNewFeedbackFragment)
    TextView mTvNewFeedback;
    @BindView(R.id.tvHistoryFeedbackFragment)
    TextView mTvFeedbackHistory;
    @BindView(R.id.recyclerHistoryFeedbackFragment)
    RecyclerView mRecyclerFeedbackHistory;
    @BindView(R.id.btnUploadPhotoFeedbackFragment)
    Button mBtnUploadPicture;
    @BindView(R.id.imgFeedbackPictureFeedbackFragment)
    ImageView mImgFeedbackPicture;
    @BindView(R.id.etSubjectFeedback)
    EditText mEtSubject;
    @BindView(R.id.etDesFeedback)
    EditText mEtDes;
    @BindView(R.id.btnSubmitNewFeedback)
    Button mBtnSubmit;
    @BindView(R.id.cvNewFeedbackView)
    CardView mCvNewView;
    @BindView(R.id.swipeRefreshFeedback)
    CustomSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.layoutNoRecordFound)
    LinearLayout mLayoutNoRecordFound;
    @BindView(R.id.imgIcChngPictureFeedbackFragment)
    ImageView mImgIcChnPicture;


    //member variables
    private BaseAdapter<UserFeedback, FeedbackHistoryHolder> mAdapter;
    /**
     * Last decoded photo: null until a photo is chosen, and null again after resetNewFeedback.
     */
    private Bitmap mBitmap = null;
    /**
     * In-memory JPEG bytes from the latest compression, replaced each time a photo is picked.
     */
    private ByteArrayOutputStream bos;
    /**
     * Cached JPEG sent as the mediaFile part; while it is null, submitFeedback sends no image
     * part.
     */
    private File newImageFile = null;


    public FeedbackFragment() {
    }

    /**
     * Attaches an empty Bundle; the fragment reads no arguments.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        Fragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The screen opens on the new-feedback tab with swipe-to-refresh off, and history is
        // fetched only once the history tab is chosen.
        setToNewFeedback();
        setUpSwipeRefreshLayout();
    }

    /**
     * It sets up the swipe refresh layout on the feedback fragment.
     */
    private void setUpSwipeRefreshLayout() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setSwipeableChildren(R.id.layoutNoRecordFound, R.id.scrollviewFeedback, R.id.recyclerHistoryFeedbackFragment);

    }

    @Override
    public void onRefresh() {
        // Restarts paging: the shared list is emptied and the page counter set to 1, so the fetch
        // below takes the page-1 branch and builds a fresh adapter.
        mSwipeRefresh.setRefreshing(true);
        mRecyclerFeedbackHistory.getRecycledViewPool().clear();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        Dashboard.getInstance().getUserProperty().getUserFeedbacksList().clear();
        Dashboard.getInstance().mFeedbackPageNo = 1;
        getFeedbackList();

    }

    /**
     * It fetches the feedback list from the server.
     */
    private void getFeedbackList() {

        // PageNumber comes from the shared counter, which getFeedbackList advances after every
        // non-empty page.
        HashMap<String, String> mHashmap = new HashMap<>();
        mHashmap.put("UserGuid", User.getIntance().getGuid());
        mHashmap.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());
        mHashmap.put("PageNumber", String.valueOf(Dashboard.getInstance().mFeedbackPageNo));
        Call<ResponseBody> mCall = ApiClient.getClient(getContext()).create(ApiInterface.class).getAllFeedbackList(mHashmap);
        new RetrofitUtil(getContext()).post(mCall, true, getResources().getString(R.string.getting_feedbacks) + "...", (isSuccess, serverResponse, result) -> {
            if (mSwipeRefresh.isRefreshing())
                mSwipeRefresh.setRefreshing(false);
            if (isSuccess) {
                // Taken before addAll so the insert range starts at the old size; with 10 rows
                // loaded and 10 new ones, lastItemPosi is 9 and notifyItemRangeInserted(10, 10) is
                // called.
                int lastItemPosi = Dashboard.getInstance().getUserProperty().getUserFeedbacksList().size() - 1;
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<UserFeedback>>() {
                }.getType();
                ArrayList<UserFeedback> mList = gson.fromJson(result.toString(), type);
                if (mList != null && mList.size() > 0) {
                    Dashboard.getInstance().getUserProperty().getUserFeedbacksList().addAll(mList);
                    mLayoutNoRecordFound.setVisibility(View.GONE);
                    mRecyclerFeedbackHistory.setVisibility(View.VISIBLE);
                    // Pages after the first only append to the existing adapter, while page 1
                    // builds a new adapter over the shared list.
                    if (Dashboard.getInstance().mFeedbackPageNo > 1) {
                        mAdapter.notifyItemRangeInserted(lastItemPosi + 1, mList.size());
                    } else {
                        setAdapter();
                    }
                    // The counter moves only after a non-empty page, so an empty reply asks for
                    // the same page next time.
                    Dashboard.getInstance().mFeedbackPageNo += 1;
                } else {
                    // An empty first page shows the no-record layout; an empty later page leaves
                    // the rows already shown.
                    if (Dashboard.getInstance().mFeedbackPageNo == 1) {
                        mLayoutNoRecordFound.setVisibility(View.VISIBLE);
                        mRecyclerFeedbackHistory.setVisibility(View.GONE);
                    }
                }

            } else if (getContext() != null) {
                // A fragment no longer attached shows no toast.
                ((BaseActivity) getContext()).showToast(serverResponse, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * It sets up the adapter of the feedback list
     */
    private void setAdapter() {
        // Binds the adapter straight to the shared list, so rows added to that list show up after
        // a notify or setData.
        mAdapter = new BaseAdapter<>(R.layout.item_feedback, FeedbackHistoryHolder.class, (eventType, position, data) -> {
            // fetch the next page only when every loaded page was full
            if (eventType.equalsIgnoreCase("event_type_fetch_more_feedbacks")
                    && Dashboard.getInstance().getUserProperty().getUserFeedbacksList().size() % Dashboard.getInstance().getUserProperty().getPageSize() == 0) {
                // With a page size of 10, 20 loaded rows trigger a fetch, while 23 do not, because
                // the last page came back short.
                getFeedbackList();
            }
        });
        mAdapter.setData(Dashboard.getInstance().getUserProperty().getUserFeedbacksList());
        mRecyclerFeedbackHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerFeedbackHistory.setAdapter(mAdapter);
    }

    @OnClick(R.id.btnSubmitNewFeedback)
    public void onClickSubmit() {
        // Sends the form only when both the subject and the description pass the activity's check.
        if (isInputValid())
            submitFeedback();
    }

    /**
     * It submits the feedback on the server.
     */
    private void submitFeedback() {
        // Form fields carry the trimmed subject and description along with the user and property
        // GUIDs.
        MultipartBody.Builder mBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        mBuilder.addFormDataPart("UserGuid", User.getIntance().getGuid()).addFormDataPart("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid()).
                addFormDataPart("Subject", mEtSubject.getText().toString().trim())
                .addFormDataPart("Content", mEtDes.getText().toString().trim());
        if (newImageFile != null) {
            // The photo is sent under the name of the source file, with an image/jpeg content
            // type.
            mBuilder.addFormDataPart("mediaFile", newImageFile.getName(), RequestBody.create(MediaType.parse("image/jpeg"), newImageFile));
        }
        Call<ResponseBody> mCall = ApiClient.getClient(getContext()).create(ApiInterface.class).addFeedback(mBuilder.build());
        new RetrofitUtil(getContext()).post(mCall, true, getResources().getString(R.string.submitting) + "...", (isSuccess, message, responseObject) -> {
            if (isSuccess) {
                Gson gson = new Gson();
                // When history has never been opened there is no adapter, and the new feedback is
                // not added to the shared list; it appears when history is next fetched from the
                // server.
                if (mAdapter != null) {
                    // The reply is parsed as a single UserFeedback and appended at the end of the
                    // shared list.
                    UserFeedback userFeedback = gson.fromJson(responseObject.toString(), UserFeedback.class);
                    Dashboard.getInstance().getUserProperty().getUserFeedbacksList().add(userFeedback);
                    mAdapter.setData(Dashboard.getInstance().getUserProperty().getUserFeedbacksList());
                }

                // Clears the form and the photo reference so the next submit starts empty.
                resetNewFeedback();
                ((BaseActivity) getContext()).showToast(getResources().getString(R.string.submitted), Toast.LENGTH_SHORT);
            } else if (getContext() != null) {
                ((BaseActivity) getContext()).showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

    @OnClick(R.id.btnUploadPhotoFeedbackFragment)
    public void onClickBtnUploadPicture() {
        ((BaseActivity) getContext()).showChooserDialog(new DialogUtils.DialogCallBack() {

            @Override
            public void onPosBtnClicked(Bundle mBundle) {
                // The chooser returns the picked file's path under the image_path key.
                String imagePath = mBundle.getString("image_path");
                File file = new File(imagePath);
                // When no bitmap comes back, the form keeps its earlier photo and buttons.
                mBitmap = ImageCompression.compressImageWithRotation(imagePath, getContext());
                if (mBitmap != null) {
                    // Writes the cache file before showing the preview, so newImageFile is ready
                    // before the next submit.
                    compressBitmapAndStoreOnTempFile(file);
                    GlideApp.with(getContext()).load(mBitmap).into(mImgFeedbackPicture);
                    // Swaps the upload button for the change-picture icon once a photo is set.
                    mBtnUploadPicture.setVisibility(View.GONE);
                    mImgIcChnPicture.setVisibility(View.VISIBLE);
                }
            }

            // Cancelling the chooser leaves the current photo unchanged.
            @Override
            public void onNegBtnClicked(Bundle mBundle) {

            }
        });
    }

    @OnClick(R.id.imgIcChngPictureFeedbackFragment)
    public void onClickChangePicture() {
        // Runs the same chooser again, and the new pick replaces mBitmap and newImageFile.
        onClickBtnUploadPicture();
    }

    /**
     * It compresses the bitmap and stores it on a temp file in the cache directory.
     *
     * @param file the source image file whose name is used for the temp file
     */
    private void compressBitmapAndStoreOnTempFile(File file) {
        // Encodes at JPEG quality 30 into memory, then writes the bytes to the cache directory
        // under the source file's name, so picking a file with the same name overwrites the
        // earlier copy.
        bos = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);
        try {
            newImageFile = new File(getContext().getCacheDir(), file.getName());
            newImageFile.createNewFile();
            byte bitmapdata[] = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(newImageFile);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * It resets all the views of the new feedback view.
     */
    private void resetNewFeedback() {
        mEtDes.setText("");
        mEtSubject.setText("");
        // Puts the placeholder back in place of the preview.
        GlideApp.with(getContext()).load(R.drawable.placeholder_no_image).into(mImgFeedbackPicture);
        mBtnUploadPicture.setVisibility(View.VISIBLE);
        mImgIcChnPicture.setVisibility(View.GONE);
        // The cached file stays on disk; only the reference is dropped, so the next submit sends
        // no image unless a new photo is picked.
        newImageFile = null;
        mBitmap=null;
    }

    /**
     * It checks whether the feedback inputs are valid or not.
     */
    private boolean isInputValid() {
        // The subject is checked first, so when both fields fail only the subject toast is shown;
        // the method returns true only when both fields pass.
        if (((BaseActivity) getContext()).isInputValid(mEtSubject.getText().toString().trim())) {
            if (((BaseActivity) getContext()).isInputValid(mEtDes.getText().toString().trim()))
                return true;
            else
                ((BaseActivity) getContext()).showToast(getResources().getString(R.string.error_et_des), Toast.LENGTH_SHORT);
        } else {
            ((BaseActivity) getContext()).showToast(getResources().getString(R.string.error_et_enter_problem), Toast.LENGTH_SHORT);
        }

        return false;
    }

    @OnClick(R.id.tvNewFeedbackFragment)
    public void onClickNewFeedback() {
        setToNewFeedback();
    }

    /**
     * It changes the state of the views on the screen according to the new feedback state.
     */
    private void setToNewFeedback() {
        // Swipe-to-refresh is turned off on the form tab, so a pull cannot reload the history
        // while it is hidden.
        mSwipeRefresh.setEnabled(false);
        mCvNewView.setVisibility(View.VISIBLE);
        mRecyclerFeedbackHistory.setVisibility(View.GONE);
        mTvNewFeedback.setTextColor(getResources().getColor(R.color.textColorLight));
        mTvNewFeedback.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        mTvFeedbackHistory.setTextColor(getResources().getColor(R.color.colorLightWhite));
        mTvFeedbackHistory.setBackgroundColor(getResources().getColor(R.color.colorAccentLight));
        mLayoutNoRecordFound.setVisibility(View.GONE);

    }

    @OnClick(R.id.tvHistoryFeedbackFragment)
    public void onClickFeedbackHistory() {
        setToFeedbackHistory();
    }

    /**
     * It changes the state of the views on the screen according to the feedback list state.
     */
    private void setToFeedbackHistory() {
        // Turns swipe-to-refresh back on and highlights the history tab in place of the form tab.
        mSwipeRefresh.setEnabled(true);
        mCvNewView.setVisibility(View.GONE);
        mRecyclerFeedbackHistory.setVisibility(View.VISIBLE);
        mTvNewFeedback.setTextColor(getResources().getColor(R.color.colorLightWhite));
        mTvNewFeedback.setBackgroundColor(getResources().getColor(R.color.colorAccentLight));
        mTvFeedbackHistory.setTextColor(getResources().getColor(R.color.textColorLight));
        mTvFeedbackHistory.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        mLayoutNoRecordFound.setVisibility(View.GONE);
        // Reuses rows already in the shared list, or fetches from the current page counter when
        // the list is empty.
        if (Dashboard.getInstance().getUserProperty().getUserFeedbacksList() != null && Dashboard.getInstance().getUserProperty().getUserFeedbacksList().size() > 0) {
            setAdapter();
        } else {
            getFeedbackList();
        }

    }
}
