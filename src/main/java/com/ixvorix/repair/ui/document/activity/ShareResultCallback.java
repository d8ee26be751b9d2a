/*
 * Retrofit callback for the share-result post: a transport failure is logged with its throwable,
 * and any response, including a non-success HTTP status that Retrofit still delivers to
 * onResponse, is ignored.
 */
package com.ixvorix.repair.ui.document.activity;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.BaseResponse;

public final class ShareResultCallback implements Callback<BaseResponse>
{
    /**
     * Error callback
     */
    @Override
    public final void onFailure(final Call<BaseResponse> call, Throwable throwable)
    {
        // The throwable is passed to the log so the stack trace is recorded along with the
        // message.
        Log.e("Repair", "Post share result failed.", throwable);
    }
    
    
    /**
     * Success callback
     */
    @Override
    public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
    {
    }
}
