package com.lorrovia.job.network;

import android.content.Context;

import com.lorrovia.job.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives the Retrofit for APIService. The server's address is the base_url setting, which the
 * system property job.api.url overrides.
 */
public class API_Client_Base {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient(Context context) {
        String baseUrl = System.getProperty("job.api.url", context.getString(R.string.base_url));
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
