/*
 * Application object that stores itself in a static field when created, so getInstance gives other
 * code the running application. It builds the Retrofit ApiInterface once, on first request.
 */
package com.garrilin.streannott.application;

import android.app.Application;

import com.garrilin.streannott.R;
import com.garrilin.streannott.background.retrofit.ApiInterface;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppController extends Application {

    /**
     * Set in onCreate; null before the application has been created.
     */
    private static AppController instance;
    private ApiInterface apiInterface;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppController getInstance() {
        return instance;
    }

    /**
     * Built on the first call, against the base-URL setting (R.string.base_url).
     */
    public ApiInterface getApiInterface() {
        if (apiInterface == null) {
            // Gson reads the response bodies, and the RxJava2 adapter lets the interface methods
            // return Single.
            apiInterface = new Retrofit.Builder()
                    .baseUrl(getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }
}
