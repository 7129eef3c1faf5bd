/*
 * Shows the result of one poll: it reads the poll guid from the launching intent, fetches the poll
 * detail over the network, then fills the title, description, due date, the user's own answer, one
 * row per answer with its percentage, and a donut pie chart. Data flows from getPollResult's
 * callback into mPollResult, which setPollData and every helper below read, so none of them may
 * run before a successful response. Pressing back or up returns RESULT_OK, which PollVoteActivity
 * uses to close itself when it opened this screen after a vote.
 */
package com.symevel.realinkapp.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.Poll;
import com.symevel.realinkapp.model.UserPollAnswer;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class PollDetailsActivity extends BaseActivity {

    /**
     * Intent extra key for the poll guid; both start methods write it and onCreate reads it.
     */
    public static final String ARGS_POLL_GUID = "args_poll_guid";

    @BindView(R.id.pieChartPollDetailActvity)
    PieChart mPieChart;

    @BindView(R.id.layoutAnswerPercPollDetail)
    LinearLayout mLayoutAnswersContainer;

    @BindView(R.id.rbUserAnswerPollDetail)
    RadioButton mRbUserAnswer;

    @BindView(R.id.tvTitlePollDetailActivity)
    TextView mTvPollTitle;

    @BindView(R.id.tvDesPollDetailActivity)
    TextView mTvPollDes;

    @BindView(R.id.tvDueDatePollDetailActivity)
    TextView mTvDueDate;


    @BindView(R.id.toolbarCustomToolbar)
    Toolbar mToolbar;


    /**
     * Parsed server response; null until the request succeeds.
     */
    private Poll mPollResult;
    private String mPollGuid = "";


    public static void start(Context context, String pollId) {
        Intent intent = new Intent(context, PollDetailsActivity.class);
        intent.putExtra(ARGS_POLL_GUID, pollId);
        context.startActivity(intent);
    }

    /**
     * The context must be a PollVoteActivity or the cast below throws; the request code lets that
     * activity recognise this screen's result in onActivityResult.
     */
    public static void startForResult(Context context, String pollGuid) {
        Intent intent = new Intent(context, PollDetailsActivity.class);
        intent.putExtra(ARGS_POLL_GUID, pollGuid);
        PollVoteActivity activity = (PollVoteActivity) context;
        activity.startActivityForResult(intent, PollVoteActivity.REQUEST_CODE_POLL_DETAIL);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poll_details);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.POLL_DETAIL));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing intent or missing extra ends the activity through launchFails.
        if (getIntent() != null) {
            if (getIntent().hasExtra(ARGS_POLL_GUID)) {
                mPollGuid = getIntent().getStringExtra(ARGS_POLL_GUID);
            } else {
                launchFails("poll_id_not_found");
            }
        } else {
            launchFails("poll_id_not_found");
        }
        getPollResult();
    }


    private void launchFails(String error) {
        finish();
    }

    /**
     * call webservice to get Poll Result data
     */
    private void getPollResult() {
        // Server query: the current user's property guid from the Dashboard singleton plus the
        // poll guid, so Dashboard must already hold a user property.
        HashMap<String, String> queries = new HashMap<>();
        queries.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());
        queries.put("UserPollGuid", mPollGuid);

        Call<ResponseBody> call = ApiClient.getClient(this).create(ApiInterface.class).getPollDetail(queries);
        new RetrofitUtil(this).
                post(call, true, getResources().getString(R.string.getting_poll_detail) + "...", (success, s, response) -> {
                    if (success) {
                        mPollResult = new Gson().fromJson(response.toString(), Poll.class);
                        setPollData();
                    } else {
                        showToast(s, Toast.LENGTH_SHORT);
                    }

                });
    }


    /**
     * Meant to run once per successful response, because setAnswerListLayout appends rows and a
     * second call would duplicate them.
     */
    private void setPollData() {
        mTvPollTitle.setText(mPollResult.getSubject());
        mTvPollDes.setText(mPollResult.getContent());
        mTvDueDate.setText(mPollResult.getDueDate());
        mRbUserAnswer.setText(getUserAnswerTitle());
        mRbUserAnswer.setChecked(true);
        // The radio button only displays the user's recorded answer, checked and disabled so it
        // cannot be changed here.
        mRbUserAnswer.setEnabled(false);
        setAnswerListLayout();
        setPieChart();
    }

    /**
     * Sets the chart up as a white-holed donut with the total vote count in its centre, touch
     * rotation, a 1400 ms entry animation and no legend; the answer rows use the same colours in
     * the same order. Then it loads the data.
     */
    private void setPieChart() {
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setCenterText(generateCenterSpannableText());
        mPieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(61f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);
        // add a selection listener
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);
        setPieChartData();
    }


    /**
     * Builds one slice per answer, in list order, whose value is the answer's rounded percentage
     * of the total vote and whose colour is parsed from the answer's colour string. Count strings
     * must parse as numbers and colours must be in a Color.parseColor format, or an exception is
     * thrown.
     */
    private void setPieChartData() {

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();


        for (int i = 0; i < mPollResult.getUserPollAnswersList().size(); i++) {
            entries.add(new PieEntry(getPercentageInFloat(mPollResult.getTotalVote(),
                    Double.parseDouble(mPollResult.getUserPollAnswersList().get(i).getCount())), ""));
            colors.add(Color.parseColor(mPollResult.getUserPollAnswersList().get(i).getColor()));
        }

        PieDataSet dataSet = new PieDataSet(entries, "Poll Detail");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // With percent values on, the chart shows each slice as its share of the sum of all
        // slices, and PercentFormatter adds the percent sign. Because the slices are already
        // rounded percentages, three slices of 33 each show as about 33.3.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);

        // undo all highlights
        mPieChart.highlightValues(null);

        mPieChart.invalidate();
    }

    /**
     * The centre label is the vote count, a newline and the 8-character word Answered, so
     * s.length() - 8 is where the word starts. For a total of 12 the text is "12\nAnswered" (11
     * chars): the number at 0 to 2 is drawn at 1.5x size, the newline at 2 to 3 gets the grey,
     * normal and 0.65x spans, and Answered at 3 to 11 is italic.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString(String.valueOf(mPollResult.getTotalVote()) + "\n" + "Answered");
        s.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(mPollResult.getTotalVote()).length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), String.valueOf(mPollResult.getTotalVote()).length(), s.length() - 8, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), String.valueOf(mPollResult.getTotalVote()).length(), s.length() - 8, 0);
        s.setSpan(new RelativeSizeSpan(.65f), String.valueOf(mPollResult.getTotalVote()).length(), s.length() - 8, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 8, s.length(), 0);
        return s;
    }

    /**
     * Inflates one row per answer with its colour swatch, option name and percentage. Inflating
     * with attachToRoot false still applies the container's layout params, and addView does the
     * attaching. A null name is shown as the not-responded string.
     */
    private void setAnswerListLayout() {
        LayoutInflater inflater = getLayoutInflater();
        UserPollAnswer userPollAnswers;

        for (int i = 0; i < mPollResult.getUserPollAnswersList().size(); i++) {
            userPollAnswers = mPollResult.getUserPollAnswersList().get(i);
            View item = inflater.inflate(R.layout.item_poll_answer_percn, mLayoutAnswersContainer, false);
            item.findViewById(R.id.viewColorItemPollAnswer).setBackgroundColor(Color.parseColor(userPollAnswers.getColor()));
            TextView tvOption = item.findViewById(R.id.tvPollOptionItemPollAnswer);

            if (userPollAnswers.getName() == null)
                tvOption.setText(getResources().getString(R.string.not_responded));
            else
                tvOption.setText(userPollAnswers.getName());

            ((TextView) item.findViewById(R.id.tvPercentageItemPollAnswer))
                    .setText(getPercentageInString(Double.parseDouble(String.valueOf(mPollResult.getTotalVote())), Double.parseDouble(userPollAnswers.getCount())));

            mLayoutAnswersContainer.addView(item);
        }
    }

    /**
     * Rounds the answer's share to a whole percent: 3 of 8 votes gives 37.5, rounded to 38,
     * returned as "38%".
     */
    private String getPercentageInString(double totalVoteCount, double myOptionPollCount) {
        return String.valueOf((int) Math.round((myOptionPollCount / totalVoteCount) * 100)) + "%";
    }

    /**
     * Uses the same rounding as getPercentageInString but returns a float for the chart: 3 of 8
     * votes gives 38.0f.
     */
    private float getPercentageInFloat(double totalVoteCount, double myOptionPollCount) {
        return Float.parseFloat(String.valueOf((int) Math.round(((myOptionPollCount / totalVoteCount) * 100))));
    }


    /**
     * Returns the name of the answer whose guid matches the user's answer guid, ignoring case.
     * Answers with a null guid are skipped, the last match wins, and "" is returned when nothing
     * matches.
     */
    private String getUserAnswerTitle() {

        String answer = "";
        UserPollAnswer userPollAnswers;
        for (int i = 0; i < mPollResult.getUserPollAnswersList().size(); i++) {
            userPollAnswers = mPollResult.getUserPollAnswersList().get(i);
            if (userPollAnswers.getGuid() != null && userPollAnswers.getGuid().equalsIgnoreCase(mPollResult.getUserAnswerGuid())) {
                answer = userPollAnswers.getName();
            }
        }

        return answer;
    }


    /**
     * Up navigation goes through onBackPressed, so it also sets RESULT_OK.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK tells PollVoteActivity, when it started this screen for a result, to finish as
        // well, so the user lands past the vote screen.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

}
