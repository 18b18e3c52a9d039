package com.brivalio.video.show.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivalio.v.show.R;
import com.garrilix.splash.activity.MainActivity;

import unnamed.LocalStorage;

/** The new user's login page; leaving it stores that it was shown and opens the main screen. */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.tv_btn_jump).setOnClickListener(v -> leave());
    }

    private void leave() {
        LocalStorage.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
