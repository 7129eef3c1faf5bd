/*
 * Lets the user vote on one poll passed in the intent: each answer option becomes a radio button,
 * a confirmation dialog follows the submit click, the chosen option's guid is posted, and
 * PollDetailsActivity is then opened for a result. The radio group's child order mirrors the
 * option list, which is how a checked button is mapped back to its option. When the detail screen
 * returns RESULT_OK this activity finishes, so leaving the results skips the used vote form.
 */
package com.symevel.realinkapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.Poll;
import com.symevel.realinkapp.model.UserPollAnswerOption;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;
import com.symevel.realinkapp.utils.DialogUtils;

import java.util.HashMap;

import retrofit2.Call;

public class PollVoteActivity extends BaseActivity {

    public static final String TAG = "PollVoteActivity";
    /**
     * Request code shared with PollDetailsActivity.startForResult and checked in onActivityResult.
     */
    public static final int REQUEST_CODE_POLL_DETAIL = 1;
    public static final String ARGS_POLL_OBJECT = "args_poll_object";

    @BindView(R.id.radioGroupActivityPollVote)
    RadioGroup mRadioGroupPollOptions;
    @BindView(R.id.tvTitleActivityPollVote)
    TextView mTvPollTitle;

    @BindView(R.id.tvDesActivityPollVote)
    TextView mTvPollDes;

    @BindView(R.id.btnPollNowActivityPolls)
    Button mBtnSubmit;

    @BindView(R.id.tvDueDatePollVoteActivity)
    TextView mTvDueDatePoll;

    @BindView(R.id.toolbarCustomToolbar)
    Toolbar mToolbar;


    private Poll mPoll;


    /**
     * The poll travels as a Serializable extra and is read back with getSerializableExtra in
     * onCreate.
     */
    public static void start(Context context, Poll poll) {
        Intent intent = new Intent(context, PollVoteActivity.class);
        intent.putExtra(ARGS_POLL_OBJECT, poll);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.VOTE));

        // Without a poll there is nothing to show, so the activity finishes and returns before
        // setPollData reads mPoll.
        if (getIntent() != null && getIntent().hasExtra(ARGS_POLL_OBJECT)) {
            mPoll = (Poll) getIntent().getSerializableExtra(ARGS_POLL_OBJECT);
        } else {
            showToast("Some Error occured", Toast.LENGTH_SHORT);
            finish();
            return;
        }

        setPollData();

    }

    private void setPollData() {
        mTvPollTitle.setText(mPoll.getSubject());
        mTvPollDes.setText(mPoll.getContent());
        mTvDueDatePoll.setText(getResources().getString(R.string.due_date) + ": " + mPoll.getDueDate());

        //Create options list dynamically
        mRadioGroupPollOptions.setOrientation(RadioGroup.VERTICAL);
        // Buttons are added in option-list order and nothing else is added to the group here, so a
        // button's child index equals its option's index, which getCheckedAnswerId relies on.
        for (int i = 0; i < mPoll.getUserPollAnswerOption().size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(mPoll.getUserPollAnswerOption().get(i).getName());
            radioButton.setAllCaps(true);
            radioButton.setPadding(50, 0, 0, 0);
            radioButton.setButtonDrawable(R.drawable.radio_btn_selector);
            radioButton.setTextColor(getResources().getColor(R.color.textColorDark));
            mRadioGroupPollOptions.addView(radioButton);
        }
    }


    @OnClick(R.id.btnPollNowActivityPolls)
    public void onClickSubmit() {
        // The confirmation text includes the checked option's label; only the positive button
        // submits, using the checked option's guid.
        if (isInputValid()) {
            DialogUtils dialogUtils = new DialogUtils(this);
            dialogUtils.showBasicDialog("", getResources().getString(R.string.confirm_msg_to_vote,
                    getCheckRadioButtonText()),
                    getResources().getString(R.string.vote), getResources().getString(R.string.cancel), new DialogUtils.DialogCallBack() {
                        @Override
                        public void onPosBtnClicked(Bundle bundle) {
                            submitVote(getCheckedAnswerId());
                        }

                        @Override
                        public void onNegBtnClicked(Bundle bundle) {
                        }
                    });
        } else {
            showToast(getResources().getString(R.string.please_select_an_answer), Toast.LENGTH_SHORT);
        }
    }

    /**
     * return text of current check radio button
     */
    private String getCheckRadioButtonText() {
        // Assumes a button is checked; callers reach it only after isInputValid passes.
        RadioButton radioButton = findViewById(mRadioGroupPollOptions.getCheckedRadioButtonId());
        return radioButton.getText().toString();
    }


    /**
     * call webservice to submit vote
     */

    private void submitVote(String answerGuid) {
        // Sends the same user property guid as the detail request, plus the poll guid and the
        // chosen answer guid.
        HashMap<String, String> queries = new HashMap<String, String>();
        queries.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());
        queries.put("UserPollGuid", mPoll.getGuid());
        queries.put("UserAnswerGuid", answerGuid);
        Call<ResponseBody> call = ApiClient.getClient(this).create(ApiInterface.class).addPollVote(queries);

        new RetrofitUtil(this)
                .post(call, true, getResources().getString(com.symevel.realinkapp.R.string.submitting) + "...", (success, s, response) -> {
                    // On success the selection is cleared and the results screen opens for a
                    // result, so this activity can close once the user leaves the results.
                    if (success) {
                        mRadioGroupPollOptions.clearCheck();
                        showToast("Vote Submitted", Toast.LENGTH_SHORT);
                        PollDetailsActivity.startForResult(PollVoteActivity.this,mPoll.getGuid());
                    } else {
                        showToast(s, Toast.LENGTH_SHORT);
                    }
                });
    }


    /**
     * @return guid of the checked UserPollAnswerOption
     */
    private String getCheckedAnswerId() {
        UserPollAnswerOption userPollAnswerOption;
        int radioBtnId = mRadioGroupPollOptions.getCheckedRadioButtonId();
        View radioButton = mRadioGroupPollOptions.findViewById(radioBtnId);
        int index = mRadioGroupPollOptions.indexOfChild(radioButton);
        userPollAnswerOption = mPoll.getUserPollAnswerOption().get(index);

        return userPollAnswerOption.getGuid();
    }


    /**
     * check whether answer is selected or not
     */

    private boolean isInputValid() {
        // RadioGroup reports -1 when no button is checked.
        return mRadioGroupPollOptions.getCheckedRadioButtonId() != -1;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the detail screen's RESULT_OK closes this screen; any other result leaves it open.
        if(resultCode==RESULT_OK&&requestCode == REQUEST_CODE_POLL_DETAIL) {
            finish();
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
