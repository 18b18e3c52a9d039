/*
 * Declares the binding for the drama introduction layout, exposing a RecyclerView and a
 * SmartRefreshLayout, with no data variables. The fields are final and assigned in the
 * constructor, so they are set as soon as the binding exists. Every inflate and bind overload
 * resolves to R.layout.fragment_dpdrama_introduction; the short forms pass DataBindingUtil's
 * default component, and the deprecated ones accept a component from the caller.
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

public abstract class FragmentDpdramaIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding, and the two views are stored as
   * given.
   */
  protected FragmentDpdramaIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentDpdramaIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties all these overloads to the introduction layout.
    return ViewDataBinding.<FragmentDpdramaIntroductionBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDpdramaIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDpdramaIntroductionBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_introduction, null, false, component);
  }

  public static FragmentDpdramaIntroductionBinding bind(@NonNull View view) {
    // Binds an existing view tree from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDpdramaIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDpdramaIntroductionBinding)bind(component, view, R.layout.fragment_dpdrama_introduction);
  }
}
