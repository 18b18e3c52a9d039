/*
 * Shows the app's version name with a "v" prefix and styles the system bars, reachable through
 * ARouter at its route path. initView caches the host activity, binds the view model and this
 * fragment as the layout's click target, and applies the bar styling; initData and closePage both
 * rely on that cached activity.
 */
package com.brivalio.v.show.ui.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.destroy.UserMeSettingModel;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.brivalio.v.show.R;
import com.brivalio.v.show.databinding.FragmentAboutUsBinding;

import unnamed.AppUtils;

/**
 * The route string must match what callers pass to ARouter, or navigation to this fragment will
 * not find it.
 */
@Route(path = "/b_video_show/AboutUsFragment")
public class AboutUsFragment extends BaseDbFragment<UserMeSettingModel, FragmentAboutUsBinding> {

    /**
     * Set only in initView and may be null if the fragment is not attached then.
     */
    private Activity activity;

    @Override
    public void initData() {
        super.initData();
        // Needs activity already cached by initView; for version name 1.2.0 the text becomes
        // "v1.2.0".
        getMDatabind().tvVersion.setText("v"+ AppUtils.getVersionName(activity));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        getMDatabind().setVm(mViewModel);
        // Passing this fragment lets layout click bindings reach public methods such as closePage.
        getMDatabind().setClick(this);
        initImmersionBar();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_about_us;
    }

    protected void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(activity);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor("#000000");
        mImmersionBar.navigationBarColor("#000000");
        mImmersionBar.navigationBarDarkIcon(true, 0.5f);
        // ImmersionBar applies the settings above only when init is called, so it must stay last.
        mImmersionBar.init();
    }

    public void closePage() {
        // Guards against a click arriving when no activity was cached, so finish is not called on
        // null.
        if (activity == null) {
            return;
        }
        activity.finish();
    }
}
