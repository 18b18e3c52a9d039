/*
 * Shows the account cancellation page: a WebView loads the address stored under the 注销 key in
 * local storage, and the data-bound layout receives this fragment as its proxy along with the view
 * model. requestCancelAccount asks the view model to cancel the account. When the logout result
 * LiveData emits, the fragment notifies the optional LogoutCallback, shows a toast, clears the ad
 * cache and calls AppManager.finishAll. initView must run first, because initStatusBar and
 * finishActivity use the activity it caches.
 */
package com.garrilix.common.destroy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.app.AppManager;
import com.garrilix.common.databinding.FragmentZxBinding;
import com.garrilix.mvvm.base.BaseDbNoVmFragment;

import java.util.Objects;

import unnamed.ToastUtils2;
import unnamed.LocalStorage;
import unnamed.AdCacheManager;
import unnamed.WebLoadingListener;

/**
 * 注销账户页面
 */
public class ZXFragment extends BaseDbNoVmFragment<UserMeSettingModel, FragmentZxBinding> implements WebLoadingListener {

    /**
     * Set in initView from getActivity(); it is null before that, and both initStatusBar and
     * finishActivity depend on it.
     */
    private Activity activity;
    /**
     * Optional; stays null unless the host calls setExitListener, and handleLogoutResult skips the
     * callback in that case.
     */
    private LogoutCallback exitListener;

    /**
     * Runs on each emission of the logout result; once the fragment is destroyed it returns before
     * doing anything. The callback fires before the ad cache is cleared and the activities are
     * finished.
     */
    private void handleLogoutResult(Objects objects) {
        if (isFragmentDestroy()) {
            return;
        }
        if (exitListener != null) {
            exitListener.onLogout();
        }
        ToastUtils2.showToast("注销成功，退出App");
        AdCacheManager.getInstance().clear();
        AppManager.getInstance().finishAll();
    }

    @Override
    public void createObserver() {
        // Observing with the view lifecycle owner means emissions stop reaching handleLogoutResult
        // once the view is destroyed.
        mViewModel.getLogoutResult().observe(getViewLifecycleOwner(), this::handleLogoutResult);
    }

    @Override
    public void initData() {
        super.initData();
        getMDatabind().webView.loadUrl(LocalStorage.getString("注销", ""));
        getMDatabind().webView.setWebLoadingListener(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        getMDatabind().setViewModel(mViewModel);
        getMDatabind().setProxy(this);
        // Must come after the activity assignment above, because ImmersionBar.with is given that
        // cached activity.
        initStatusBar();

    }

    protected void initStatusBar() {
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarColor("#000000")
                .navigationBarColor("#000000")
                .navigationBarDarkIcon(true, 0.5f)
                .init();
    }


    public void setExitListener(LogoutCallback listener) {
        this.exitListener = listener;
    }

    /**
     * 注销账户
     */
    public void requestCancelAccount() {
        // Ignores the request if the view model does not exist yet.
        if (mViewModel == null) {
            return;
        }
        mViewModel.cancelAccount();
    }

    public void finishActivity() {
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    public interface LogoutCallback {
        void onLogout();
    }

}
