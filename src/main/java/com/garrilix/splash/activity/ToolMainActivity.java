package com.garrilix.splash.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.splash.R;

/** The tool-style main screen: a pager of the tool tabs above a bottom bar. */
public class ToolMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_main_activity);
    }
}
