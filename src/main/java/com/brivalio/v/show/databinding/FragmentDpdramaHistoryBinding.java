/*
 * Declares the binding for the drama history layout, exposing a TitleBar, a StateLayout, a
 * SmartRefreshLayout and a RecyclerView, with no data variables. The four final fields are set
 * once by the subclass constructor. Every inflate and bind overload resolves to
 * R.layout.fragment_dpdrama_history, and the short forms pass DataBindingUtil's default component.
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

public abstract class FragmentDpdramaHistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final com.drake.statelayout.StateLayout state;

  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  /**
   * Parameters follow field order rather than slot order, so the subclass passes slots 4, 3, 2 and
   * 1.
   */
  protected FragmentDpdramaHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      com.drake.statelayout.StateLayout state,
      com.hjq.bar.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.state = state;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentDpdramaHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload with the default component; with attachToRoot false, root is
    // used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDpdramaHistoryBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDpdramaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDpdramaHistoryBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_history, null, false, component);
  }

  public static FragmentDpdramaHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDpdramaHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for fragment_dpdrama_history, so the view should come from that
    // layout.
    return (FragmentDpdramaHistoryBinding)bind(component, view, R.layout.fragment_dpdrama_history);
  }
}
