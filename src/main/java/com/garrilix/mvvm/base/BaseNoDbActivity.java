/*
 * A base activity that wires up a layout and an activity-scoped ViewModel before it calls the
 * subclass hooks. onCreate fixes the call order, so each hook can rely on what came before it.
 */
package com.garrilix.mvvm.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

import static me.hgj.jetpackmvvm.ext.GetViewModelExtKt.getVmClazz;

/**
 * An activity with a plain layout (no data binding) and a ViewModel of its first type argument.
 * onCreate sets the layout, makes the ViewModel and runs initView, then createObserver.
 */
public abstract class BaseNoDbActivity<VM extends BaseViewModel> extends AppCompatActivity {

    public VM mViewModel;

    public abstract int layoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public void createObserver() {
    }

    public void showLoading(String message) {
    }

    public void dismissLoading() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        // ViewModelProvider(this) scopes the ViewModel to this activity, so a rotation gets the
        // same instance. It has to exist before initView so that the hook can use mViewModel.
        mViewModel = new ViewModelProvider(this).get(getVmClazz(this));
        initView(savedInstanceState);
        createObserver();
    }

    /** Whether the activity is finishing or destroyed, so that late callbacks do nothing. */
    public boolean isDestroy() {
        return isFinishing() || isDestroyed();
    }
}
