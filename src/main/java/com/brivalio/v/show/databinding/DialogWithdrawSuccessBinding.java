/*
 * Typed binding for the dialog_withdraw_success layout that exposes seven child views as final
 * fields and one bindable variable, a WithdrawSuccessDialog.CloseHandler. The subclass fills the
 * view fields after locating them in the inflated tree. setHandler, left abstract here, stores the
 * handler and schedules a rebind, while getHandler just reads the stored value. Inflate and bind
 * overloads route through ViewDataBinding.inflateInternal and ViewDataBinding.bind with this
 * layout id, and substitute DataBindingUtil's default component when none is given.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public abstract class DialogWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.LinearLayout bgLayout;

  /**
   * The subclass wires clicks on this image to the handler's onCancelClick.
   */
  @NonNull
  public final android.widget.ImageView ivButton;

  @NonNull
  public final android.widget.ImageView ivChannelIcon;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvChannel;

  @NonNull
  public final android.widget.TextView tvSuccessTip;

  /**
   * Set through setHandler and null until a handler is supplied; protected so the subclass can
   * read it when a click arrives.
   */
  @Bindable
  protected com.brivalio.v.show.ui.dialog.WithdrawSuccessDialog.CloseHandler mHandler;

  /**
   * Takes the views in alphabetical field order; the subclass decides which bindings index feeds
   * each one.
   */
  protected DialogWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.LinearLayout bgLayout,
      android.widget.ImageView ivButton,
      android.widget.ImageView ivChannelIcon,
      android.widget.TextView tvAmount,
      android.widget.TextView tvChannel,
      android.widget.TextView tvSuccessTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bgLayout = bgLayout;
    this.ivButton = ivButton;
    this.ivChannelIcon = ivChannelIcon;
    this.tvAmount = tvAmount;
    this.tvChannel = tvChannel;
    this.tvSuccessTip = tvSuccessTip;
  }

  /**
   * Null is allowed; clicks then do nothing, because the click dispatch checks for a null handler.
   */
  public abstract void setHandler(@Nullable com.brivalio.v.show.ui.dialog.WithdrawSuccessDialog.CloseHandler handler);

  @Nullable
  public com.brivalio.v.show.ui.dialog.WithdrawSuccessDialog.CloseHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success, null, false, component);
  }

  public static DialogWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWithdrawSuccessBinding)bind(component, view, R.layout.dialog_withdraw_success);
  }
}
