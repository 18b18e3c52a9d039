/*
 * Typed binding for the dialog_unsubscribe layout that exposes its two TextViews, btnConfirm and
 * btnReconsider, as final fields so callers can reach them directly. Inflate overloads load the
 * layout through ViewDataBinding.inflateInternal, and bind overloads wrap an existing view through
 * ViewDataBinding.bind. Overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public abstract class DialogUnsubscribeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.TextView btnReconsider;

  /**
   * The subclass supplies the view references after locating them in the inflated tree; being
   * final, they are never reassigned afterwards.
   */
  protected DialogUnsubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnConfirm,
      android.widget.TextView btnReconsider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReconsider = btnReconsider;
  }

  /**
   * attachToRoot true adds the inflated root under root.
   */
  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUnsubscribeBinding>inflateInternal(inflater, R.layout.dialog_unsubscribe, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller must place the root view; the three-argument overload
   * is the one that can attach.
   */
  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUnsubscribeBinding>inflateInternal(inflater, R.layout.dialog_unsubscribe, null, false, component);
  }

  public static DialogUnsubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnsubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUnsubscribeBinding)bind(component, view, R.layout.dialog_unsubscribe);
  }
}
