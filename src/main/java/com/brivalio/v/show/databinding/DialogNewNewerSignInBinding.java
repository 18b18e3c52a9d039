/*
 * Provides typed ways to get a binding for the dialog_new_newer_sign_in layout, either by
 * inflating the layout or by wrapping a view that already holds it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in the
 * library's bind with the same id. The overloads without a component look up
 * DataBindingUtil.getDefaultComponent and pass it to the @Deprecated overloads that take one. No
 * views or variables are exposed at this level.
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

public abstract class DialogNewNewerSignInBinding extends ViewDataBinding {
  protected DialogNewNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNewNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<DialogNewNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_new_newer_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogNewNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_new_newer_sign_in, null, false, component);
  }

  public static DialogNewNewerSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewNewerSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout, because the layout id
    // decides which binding class the library builds.
    return (DialogNewNewerSignInBinding)bind(component, view, R.layout.dialog_new_newer_sign_in);
  }
}
