/*
 * Typed entry points for the fragment_usersetting layout: inflate overloads create a new view
 * tree, bind overloads wrap an existing one, and each returns this abstract type. The overloads
 * without a component use DataBindingUtil's default and forward to the @Deprecated variants, which
 * give the same layout id to ViewDataBinding helpers.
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

public abstract class FragmentUsersettingBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; ViewDataBinding
   * receives it unchanged.
   */
  protected FragmentUsersettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentUsersettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUsersettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUsersettingBinding>inflateInternal(inflater, R.layout.fragment_usersetting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsersettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUsersettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with a null parent and false builds the tree detached, so no parent layout params
    // are applied to its root.
    return ViewDataBinding.<FragmentUsersettingBinding>inflateInternal(inflater, R.layout.fragment_usersetting, null, false, component);
  }

  public static FragmentUsersettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsersettingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, so the result is cast to this
    // binding.
    return (FragmentUsersettingBinding)bind(component, view, R.layout.fragment_usersetting);
  }
}
