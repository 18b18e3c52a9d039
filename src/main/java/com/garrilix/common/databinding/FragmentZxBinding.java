/*
 * Exposes the account deletion layout's web view and two text buttons as final fields, plus two
 * bindable variables, viewModel and proxy, whose setters FragmentZxBindingImpl implements. inflate
 * creates the fragment_zx view tree, and bind wraps one that is already inflated.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.garrilix.common.destroy.UserMeSettingModel;
import com.garrilix.common.destroy.ZXFragment;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.common.R;

/**
 * Account deletion: the notice page, with confirm and cancel.
 */
public abstract class FragmentZxBinding extends ViewDataBinding {
  @NonNull
  public final JLWebView webView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCancel;

  /**
   * Null until set; the getters return whatever the last setter stored.
   */
  @Bindable
  protected UserMeSettingModel viewModel;

  @Bindable
  protected ZXFragment proxy;

  /**
   * Keeps the views found by the subclass in the final fields.
   */
  protected FragmentZxBinding(Object _bindingComponent, View _root, int _localFieldCount, JLWebView webView, TextView tvConfirm, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.tvConfirm = tvConfirm;
    this.tvCancel = tvCancel;
  }

  public abstract void setViewModel(@Nullable UserMeSettingModel viewModel);

  @Nullable
  public UserMeSettingModel getViewModel() {
    return viewModel;
  }

  public abstract void setProxy(@Nullable ZXFragment proxy);

  @Nullable
  public ZXFragment getProxy() {
    return proxy;
  }

  /**
   * Attaches to parent only when attachToParent is true.
   */
  @NonNull
  public static FragmentZxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return (FragmentZxBinding)inflateInternal(inflater, R.layout.fragment_zx, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from fragment_zx; the cast assumes that layout.
   */
  public static FragmentZxBinding bind(@NonNull View view) {
    return (FragmentZxBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_zx);
  }
}
