/*
 * Exposes typed handles to the close icon, money text and withdraw button of the
 * dialog_target_withdraw layout, and provides the inflate and bind entry points for it. The
 * concrete binding finds those three views and passes them up through the constructor, which
 * stores them in final fields that callers read after inflation. All inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in the
 * library's bind. The overloads without a component fetch DataBindingUtil.getDefaultComponent
 * first.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public abstract class DialogTargetWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTargetWithdraw;

  @NonNull
  public final ImageView ivTargetClose;

  @NonNull
  public final TextView tvTargetMoney;

  /**
   * Takes the views in the order button, close icon, money text, which differs from their slot
   * order in the concrete binding.
   */
  protected DialogTargetWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTargetWithdraw, ImageView ivTargetClose, TextView tvTargetMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTargetWithdraw = btnTargetWithdraw;
    this.ivTargetClose = ivTargetClose;
    this.tvTargetMoney = tvTargetMoney;
  }

  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<DialogTargetWithdrawBinding>inflateInternal(inflater, R.layout.dialog_target_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false leave the inflated root detached.
    return ViewDataBinding.<DialogTargetWithdrawBinding>inflateInternal(inflater, R.layout.dialog_target_withdraw, null, false, component);
  }

  public static DialogTargetWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTargetWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only for a view inflated from this layout.
    return (DialogTargetWithdrawBinding)bind(component, view, R.layout.dialog_target_withdraw);
  }
}
