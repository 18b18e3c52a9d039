/*
 * Binding for the include_background layout with no views held in fields and no variables, so it
 * supplies only inflate and bind for that layout.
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

import com.garrilix.common.R;

/**
 * The page background behind a title bar.
 */
public abstract class IncludeBackgroundBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight to ViewDataBinding, with no views to keep.
   */
  protected IncludeBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates include_background with the default component, attaching only when attachToParent is
   * true.
   */
  @NonNull
  public static IncludeBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return (IncludeBackgroundBinding)inflateInternal(inflater, R.layout.include_background, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from include_background.
   */
  public static IncludeBackgroundBinding bind(@NonNull View view) {
    return (IncludeBackgroundBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_background);
  }
}
