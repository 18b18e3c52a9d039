package com.garrilix.splash.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivalio.v.notify.NotificationManager;
import com.garrilix.splash.R;

/** The feed-style main screen: a pager of the server-driven tabs above a bottom bar. */
@Route(path = "/library_mvvm/MainActivity")
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        NotificationManager.INSTANCE.showNotification(getApplicationContext());
    }
}
