// Stand-in for the unserved com.zzxy.httplibrary: one Retrofit (Gson, OkHttp) for the app's backend.
package com.zzxy.httplibrary;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    /** The backend's root URL; the system property "backend.url" points it elsewhere. */
    public static String baseUrl = System.getProperty("backend.url", "http://127.0.0.1:8080/");
    private static RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                // callbacks on the main thread, as on a device
                .callbackExecutor(main::post)
                .build();
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null || !instance.retrofit.baseUrl().toString().equals(baseUrl)) {
            instance = new RetrofitManager(baseUrl);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
