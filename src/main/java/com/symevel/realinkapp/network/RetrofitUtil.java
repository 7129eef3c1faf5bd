/*
 * Runs an ApiInterface call asynchronously and reduces its outcome to one RetroResponse callback
 * of status, message and JSON data. post first checks connectivity through UtilMethods. When
 * offline it reports failure with a localized message and never enqueues the call. Otherwise it
 * optionally shows a non-cancelable progress dialog and enqueues the call. Both the response path
 * and the failure path dismiss the dialog before invoking the callback.
 */
package com.symevel.realinkapp.network;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.JsonElement;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.utils.UtilMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitUtil {
    private Context mContext;

    /**
     * Created on the first showProgressDialog and reused afterwards; because every post on this
     * instance shares it, the first call to finish dismisses it for all of them.
     */
    private Dialog mProgressDialog;

    public RetrofitUtil(Context context) {
        mContext = context;
    }

    /**
     * Retrofit Api call method
     *
     * @param call     call to enqueue.
     * @param isDialog is boolean for showing loader on Api Call.
     * @param dialogMsg dailog message.
     * @param tempRetroResponse call back method.
     */

    public void post(Call<ResponseBody> call, final boolean isDialog, final String dialogMsg,
                     RetroResponse tempRetroResponse) {
        try {
            //check whether internet is connected
            UtilMethods utils = new UtilMethods(mContext);
            // Checked before any dialog appears, so no spinner is shown offline; in that case the
            // callback runs synchronously before post returns.
            if (!utils.isConnected()) {
                tempRetroResponse.invoke(false,
                        mContext.getResources().getString(R.string.internet_not_working), null);
                return;
            }

            if (isDialog) {
                showProgressDialog(dialogMsg);
            }
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call,
                                       @NonNull Response<ResponseBody> response) {
                    try {
                        // Dismissed before the body is inspected, so the dialog closes even if
                        // reading the body or the callback throws.
                        hideProgressDialog(dialogMsg);
                        // A missing body or missing data counts as failure (false, empty message,
                        // null data), even when the server set a status; this includes HTTP error
                        // codes, for which Retrofit leaves body() null.
                        if (response.body() != null && response.body().getData() != null) {
                            Log.e("ApiResponse", response.body().getData().toString());
                            tempRetroResponse.invoke(response.body().getStatus(),
                                    response.body().getMessage(),
                                    response.body().getData());
                        } else {
                            tempRetroResponse.invoke(false, "", null);
                        }
                    } catch (Exception e) {
                        // Exceptions thrown by the callback are caught and printed here, so they
                        // don't propagate out of onResponse.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    hideProgressDialog(dialogMsg);
                    // Network errors, timeouts and response conversion errors arrive here; the
                    // throwable's localized message becomes the callback message.
                    tempRetroResponse.invoke(false, t.getLocalizedMessage(), null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Data is null on every failure this class produces itself; otherwise status, message and data
     * are passed through from the response body.
     */
    public interface RetroResponse {
        void invoke(boolean status, String msg, JsonElement data);
    }

    private void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(mContext, R.style.CustomDialogTheme);
            mProgressDialog.setContentView(R.layout.custom_progress_dialog);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        } else {
            mProgressDialog.show();
        }
    }

    private void hideProgressDialog(String msg) {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }
}
