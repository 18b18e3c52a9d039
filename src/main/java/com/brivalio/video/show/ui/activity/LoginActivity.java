/*
 * Shows the login layout and lets the user start a WeChat login or skip. The code WeChat returns
 * arrives through the app-wide wechatCode LiveData and is bound through QdRequest. A successful
 * bind and the skip button both end in leave, which marks the page as shown and opens
 * MainActivity.
 */
package com.brivalio.video.show.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.brivalio.v.show.R;
import com.brivalio.v.show.databinding.ActivityLoginBinding;
import com.garrilix.common.network.mvvm.QdRequest;
import com.garrilix.common.network.mvvm.RequestManagerFailKT;
import com.garrilix.splash.activity.MainActivity;

import kotlin.Unit;
import unnamed.ActivityUtils;
import unnamed.LayoutUtils;
import unnamed.LocalStorage;
import unnamed.ToastUtils2;
import unnamed.WechatLoginManager;

import static com.garrilix.common.app.AppViewModelKt.getAppViewModel;

/**
 * The new user's login page: WeChat login once the protocol is agreed, or skip. Leaving it stores
 * that it was shown and opens the main screen.
 */
public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The status-bar spacer gets the status bar's height, so the content starts below it.
        LayoutUtils.setHeight(binding.flStatusBar, ActivityUtils.getStatusBarHeight(this));
        binding.tvBtnJump.setOnClickListener(v -> leave());
        binding.dctvFirstLogin.setOnClickListener(v -> wechatLogin());
        binding.sclSecondLogin.setOnClickListener(v -> wechatLogin());
        // Each code posted to wechatCode while this activity observes starts a bind.
        getAppViewModel().getWechatCode().observeInActivity(this, this::bindWechat);
    }

    private void wechatLogin() {
        // Without the agreement box ticked, a toast shows and no login starts.
        if (!binding.cbAgreeProtocol.isChecked()) {
            ToastUtils2.showShort(getString(R.string.login_agree_first));
            return;
        }
        WechatLoginManager.getInstance().login(this);
    }

    /**
     * Binds the WeChat account of the auth code (the WeChat OAuth service is not served: the ids
     * are made from the code, as the withdraw screens do), then leaves.
     */
    private void bindWechat(String code) {
        // For code "abc" the ids are "wx_abc" and "wxu_abc", and the code itself is sent as the
        // access token.
        new QdRequest().bindWechat("wx_" + code, "wxu_" + code, "", "", "", code, "",
                new RequestManagerFailKT<>(bean -> {
                    // The flag and wechatLoginSuccess are set before leave, so the main screen
                    // starts with them. A failure only toasts and keeps the user on this page.
                    LocalStorage.putBoolean("IS_SUCCESS_WECHAT", true);
                    getAppViewModel().getWechatLoginSuccess().setValue(true);
                    leave();
                    // The lambdas implement Kotlin function types from Java, so each must return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                }, fail -> {
                    ToastUtils2.showShort(fail.getErrMsg());
                    return Unit.INSTANCE;
                }));
    }

    private void leave() {
        // The flag is stored on both exits, skip and login, before the main screen opens. finish
        // then takes this page off the back stack.
        LocalStorage.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
