/*
 * Declares the typed holder for the fragment_dpdrama_search layout. It holds a search row with
 * back, clear and search controls around an EditText, a history area with a title, a clear action,
 * a tag flow layout and a ConstraintLayout Group, and a FrameLayout for child content. The
 * constructor sets each view once as a public final field, so callers reach views through the
 * binding rather than by id lookups. The static inflate and bind methods delegate to the data
 * binding library and use DataBindingUtil's default component when none is given.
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

public abstract class FragmentDpdramaSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout flowLayout;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  /**
   * A Group draws nothing itself; its visibility is applied to the views it references, so it can
   * show or hide the whole history block at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupHistory;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivClear;

  @NonNull
  public final android.widget.TextView tvClear;

  @NonNull
  public final android.widget.TextView tvHistoryTitle;

  @NonNull
  public final android.widget.TextView tvSearch;

  protected FragmentDpdramaSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      com.zhy.view.flowlayout.TagFlowLayout flowLayout,
      android.widget.FrameLayout fragmentContainer,
      androidx.constraintlayout.widget.Group groupHistory,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivClear,
      android.widget.TextView tvClear,
      android.widget.TextView tvHistoryTitle,
      android.widget.TextView tvSearch) {
    // The superclass records the root and the number of observed fields. The view fields are
    // final, so every one of them must be passed in here.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flowLayout = flowLayout;
    this.fragmentContainer = fragmentContainer;
    this.groupHistory = groupHistory;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvClear = tvClear;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentDpdramaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDpdramaSearchBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDpdramaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDpdramaSearchBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_search, null, false, component);
  }

  /**
   * Wraps an already inflated view; the view must come from this layout for the cast to succeed.
   */
  public static FragmentDpdramaSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDpdramaSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDpdramaSearchBinding)bind(component, view, R.layout.fragment_dpdrama_search);
  }
}
