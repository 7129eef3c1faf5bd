/*
 * Shows the house rules of the user's current property and lets the user highlight a search term
 * in them. The rules are stored on the user property of the shared Dashboard singleton. onCreate
 * shows the stored content if there is any and otherwise fetches it with getHouseRules, which
 * writes the result back to that property. A search reads the same stored content, marks the term
 * in red through HTML and scrolls to the line of the first match.
 */
package com.symevel.realinkapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.HouseRules;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;

import java.util.HashMap;

import retrofit2.Call;

public class HouseRulesActivity extends BaseActivity {

  @BindView(R.id.toolbarCustomToolbar)
  Toolbar mToolbar;

  @BindView(R.id.tvTextHouseRuleActivity)
  TextView mTvHouseRules;

  @BindView(R.id.etSearhcHouseRules)
  EditText mEtSearch;

  @BindView(R.id.imgIcSearchHouseRule)
  ImageView mImgSearch;

  @BindView(R.id.srcollViewHouseRules)
  ScrollView mScrollView;


  public static void start(Activity context) {
    Intent starter = new Intent(context, HouseRulesActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_house_rules);
    ButterKnife.bind(this);
    setSupportActionBar(mToolbar);
    // The support action bar is present here because setSupportActionBar was just called with the
    // toolbar.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getResources().getString(R.string.HOUSE_RULE));

    // Content that is null or empty counts as not yet loaded, so the rules are fetched from the
    // server instead.
    if (Dashboard.getInstance().getUserProperty().getHouseRules() != null  && !TextUtils.isEmpty(Dashboard.getInstance().getUserProperty().getHouseRules().getContent())) {
      mTvHouseRules.setText(Dashboard.getInstance().getUserProperty().getHouseRules().getContent());
    } else {
      getHouseRules();
    }
  }

  @OnClick(R.id.imgIcSearchHouseRule)
  public void onClickIcSearch() {

    // Posting to a Handler created on the main thread runs the search there, after the current
    // click has been handled.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        String findStr = mEtSearch.getText().toString();
        // The search runs on the cached content, not the displayed text, so each search replaces
        // the previous highlights. Until the rules have arrived there is nothing to search.
        if (Dashboard.getInstance().getUserProperty().getHouseRules() == null
            || Dashboard.getInstance().getUserProperty().getHouseRules().getContent() == null) return;
        String houseRule = Dashboard.getInstance().getUserProperty().getHouseRules().getContent();

        // Highlight the search text in red and scroll to the line of its first occurrence
        if (houseRule.contains(findStr) || houseRule.contains(findStr.toLowerCase())) {
          // Where only the lower-case form occurs, that form is the one found and marked.
          if (!houseRule.contains(findStr)) findStr = findStr.toLowerCase();
          int indexOfRule = houseRule.indexOf(findStr);
          // The line is taken from the layout of the text currently shown, before the highlighted
          // version replaces it.
          int lineNumber = mTvHouseRules.getLayout().getLineForOffset(indexOfRule);
          String replaceString = "<font color='red'>" + findStr + "</font>";
          String finished = Dashboard.getInstance().getUserProperty().getHouseRules().getContent();

          // replace is case-sensitive and marks every occurrence, not only the first one used for
          // scrolling.
          finished = finished.replace(findStr, replaceString);
          // Newlines become <br> because HTML parsing would otherwise collapse them, merging the
          // rules into one paragraph.
          mTvHouseRules.setText(Html.fromHtml(finished.replace("\n", "<br>")));


          // The top pixel offset of the matched line inside the text view becomes the scroll
          // position.
          int y = mTvHouseRules.getLayout().getLineTop(lineNumber);
          mScrollView.scrollTo(0, y);

        }
      }
    });

  }


  private void getHouseRules() {

    HashMap<String, String> params = new HashMap<>();
    // The rules are requested for the property identified by the user property's guid.
    params.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());

    Call<ResponseBody> getRules = ApiClient.getClient(this).create(ApiInterface.class).getPropertyHouseRules(params);
    new RetrofitUtil(this).post(getRules, true, getResources().getString(R.string.getting_house_rules) + "...", (isSuccess, msg, data) -> {

      if (isSuccess) {
        // The response data is parsed from its JSON string. Storing the result on the property
        // lets later visits and searches use it without another request.
        HouseRules rules = new Gson().fromJson(data.toString(), HouseRules.class);
        Dashboard.getInstance().getUserProperty().setHouseRules(rules);
        // Shown as plain text here, while a search later replaces it with HTML-styled text.
        mTvHouseRules.setText(rules.getContent());
      } else {
        showToast(msg, Toast.LENGTH_SHORT);
      }
    });
  }


  @Override
  public boolean onSupportNavigateUp() {
    // onBackPressed finishes the activity, so the value returned afterwards only reports the up
    // navigation to the caller.
    onBackPressed();
    return super.onSupportNavigateUp();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }
}
