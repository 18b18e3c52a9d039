/*
 * initView runs after the base class sets the layout, so the two buttons can be found; it only
 * attaches their click handlers.
 */
package com.garrilix.splash.activity;

import android.content.Intent;
import android.os.Bundle;

import com.garrilix.common.app.AppManager;
import com.garrilix.mvvm.base.BaseNoDbActivity;
import com.garrilix.splash.R;
import com.garrilix.splash.viewmodel.AgreementViewModel;

import unnamed.LocalStorage;

/**
 * The first-run agreement. Agreeing stores the consent and starts the splash again, which then
 * loads the config and hands over by style; declining leaves the app.
 */
public class AgreementActivity extends BaseNoDbActivity<AgreementViewModel> {

    @Override
    public int layoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // Both flags are written before the splash starts, so the splash finds the consent
            // stored. finish then takes the agreement off the back stack, so Back does not return
            // to it.
            LocalStorage.putBoolean("KEY_SHOW_GUIDE", false);
            LocalStorage.putBoolean("KEY_PRIVACY_AGREED", true);
            startActivity(new Intent(this, HomeSplashActivity.class));
            finish();
        });
        findViewById(R.id.btn_disagree).setOnClickListener(v -> AppManager.getInstance().exitApp());
    }
}
