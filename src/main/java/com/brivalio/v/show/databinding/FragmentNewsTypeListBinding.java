/*
 * Typed handle for the fragment_news_type_list layout, which declares no variables. The static
 * inflate and bind factories all hand R.layout.fragment_news_type_list to ViewDataBinding. The
 * newsFrame container is passed to the constructor but kept in no field, so this class exposes no
 * views beyond what ViewDataBinding offers.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public abstract class FragmentNewsTypeListBinding extends ViewDataBinding {
  /**
   * newsFrame comes from the subclass and is dropped; only the base class state is set.
   */
  protected FragmentNewsTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout newsFrame) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNewsTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component; the root comes back with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsTypeListBinding>inflateInternal(inflater, R.layout.fragment_news_type_list, null, false, component);
  }

  @NonNull
  public static FragmentNewsTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent at once; with false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsTypeListBinding>inflateInternal(inflater, R.layout.fragment_news_type_list, parent, attachToParent, component);
  }

  public static FragmentNewsTypeListBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_news_type_list; the cast in the overload depends
    // on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewsTypeListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_news_type_list);
  }
}
