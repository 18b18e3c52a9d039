/*
 * Declares the typed holder for the fragment_dpdrama_ks layout, whose only exposed view is a
 * TextView used as a theme toggle. Every static inflate and bind method ends in the data binding
 * library, which inflates or wraps the layout and returns the concrete binding. The overloads
 * without a component fill in DataBindingUtil's default component, and the deprecated ones take it
 * explicitly.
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

public abstract class FragmentDpdramaKsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView themeToggle;

  protected FragmentDpdramaKsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView themeToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themeToggle = themeToggle;
  }

  @NonNull
  public static FragmentDpdramaKsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaKsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters; the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentDpdramaKsBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_ks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDpdramaKsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaKsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from one and stays detached.
    return ViewDataBinding.<FragmentDpdramaKsBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_ks, null, false, component);
  }

  public static FragmentDpdramaKsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDpdramaKsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDpdramaKsBinding)bind(component, view, R.layout.fragment_dpdrama_ks);
  }
}
