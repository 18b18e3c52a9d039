/*
 * Wraps the fragment_drama_video_classify_grid layout in a handle that exposes a RecyclerView and
 * the SmartRefreshLayout srlRefresh as public final fields set by the constructor. The inflate
 * overloads create the tree along with its binding, and the bind overloads wrap an existing tree.
 * The overloads that take no component add DataBindingUtil's default one and delegate, so every
 * route reaches inflateInternal or bind with this layout's id.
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

public abstract class FragmentDramaVideoClassifyGridBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlRefresh;

  /**
   * Receives the views found by the subclass. _localFieldCount tells the base class how many
   * observable fields need listeners.
   */
  protected FragmentDramaVideoClassifyGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static FragmentDramaVideoClassifyGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaVideoClassifyGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. False only uses root for layout
    // parameters.
    return ViewDataBinding.<FragmentDramaVideoClassifyGridBinding>inflateInternal(inflater, R.layout.fragment_drama_video_classify_grid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDramaVideoClassifyGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaVideoClassifyGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without any parent, so the root's layout_ attributes have nothing to resolve
    // against and the tree stays unattached.
    return ViewDataBinding.<FragmentDramaVideoClassifyGridBinding>inflateInternal(inflater, R.layout.fragment_drama_video_classify_grid, null, false, component);
  }

  public static FragmentDramaVideoClassifyGridBinding bind(@NonNull View view) {
    // Use this form for a view hierarchy that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDramaVideoClassifyGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_drama_video_classify_grid.
    return (FragmentDramaVideoClassifyGridBinding)bind(component, view, R.layout.fragment_drama_video_classify_grid);
  }
}
