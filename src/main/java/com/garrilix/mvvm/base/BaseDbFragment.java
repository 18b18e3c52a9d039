/*
 * The host activity is kept from onAttach. The binding is built in onCreateView and the ViewModel
 * in onViewCreated. lazyLoadData is deferred through a main-thread Handler, which onDestroyView
 * empties. firstStart is reset with every new view, so a view recreated from the back stack lazily
 * loads again on its next resume.
 */
package com.garrilix.mvvm.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

import static me.hgj.jetpackmvvm.ext.GetViewModelExtKt.getVmClazz;
import static me.hgj.jetpackmvvm.ext.GetViewModelExtKt.inflateWithGeneric;

/**
 * A fragment with a data-binding layout (layoutId(), or else the binding class of its second type
 * argument) and a ViewModel of its first. onViewCreated runs initView, createObserver, initData;
 * the first resume of each view runs lazyLoadData after lazyLoadTime().
 */
public abstract class BaseDbFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends Fragment {

    public VM mViewModel;
    public DB mDatabind;
    public AppCompatActivity mActivity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean firstStart = true;

    public int layoutId() {
        return 0;
    }

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public void createObserver() {
    }

    public void initData() {
    }

    public void lazyLoadData() {
    }

    public long lazyLoadTime() {
        return 300L;
    }

    public void showLoading(@NonNull String message) {
    }

    public void dismissLoading() {
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public DB getMDatabind() {
        return mDatabind;
    }

    public AppCompatActivity getMActivity() {
        return mActivity;
    }

    public boolean isFragmentDestroy() {
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || !isAdded() || isDetached();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not an AppCompatActivity. mActivity
        // is never cleared, which is why isFragmentDestroy also checks isAdded and isDetached.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDatabind = layoutId() != 0
                ? DataBindingUtil.inflate(inflater, layoutId(), container, false)
                : inflateWithGeneric(this, inflater, container, false);
        // The binding follows the view's lifecycle rather than the fragment's. Bound LiveData
        // therefore stops updating once the view is destroyed, even while the fragment sits in the
        // back stack.
        mDatabind.setLifecycleOwner(getViewLifecycleOwner());
        return mDatabind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firstStart = true;
        // Scoped to the fragment, so a recreated view gets the same ViewModel back.
        mViewModel = new ViewModelProvider(this).get(getVmClazz(this));
        initView(savedInstanceState);
        createObserver();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstStart) {
            firstStart = false;
            // Delayed by lazyLoadTime milliseconds, 300 by default. If the view is destroyed
            // first, onDestroyView removes the pending call.
            handler.postDelayed(this::lazyLoadData, lazyLoadTime());
        }
    }

    @Override
    public void onDestroyView() {
        // The null argument removes every pending callback on this handler, and the lazy load is
        // the only one it ever posts.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
