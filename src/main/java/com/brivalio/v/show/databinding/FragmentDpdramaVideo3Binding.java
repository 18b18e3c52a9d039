/*
 * Typed handle for the fragment_dpdrama_video3 layout. Six final fields hold the app bar, tab
 * indicator, pager and three custom views. The static factories either inflate that layout or
 * attach to a view that is already inflated. FragmentDpdramaVideo3BindingImpl finds those views
 * and passes them to the protected constructor, so callers get instances only through inflate or
 * bind. Each overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_dpdrama_video3. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaVideoFragment3;
import com.brivalio.v.show.ui.view.LastWatchView;
import com.brivalio.v.show.ui.view.MkggView;
import com.brivalio.v.show.ui.view.ZjyjlView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentDpdramaVideo3Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LastWatchView lwvLastwatch;

  @NonNull
  public final MkggView mkgg;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ZjyjlView zjyjl;

  /**
   * Only the concrete subclass calls this, after it has looked up every view. Because the fields
   * are final, the set of views is fixed for the life of the binding. _localFieldCount tells
   * ViewDataBinding how many observable fields it has to track.
   */
  protected FragmentDpdramaVideo3Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AppBarLayout appBarLayout, MagicIndicator magicIndicator, LastWatchView lwvLastwatch,
                                         MkggView mkgg, ViewPager viewPager, ZjyjlView zjyjl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.magicIndicator = magicIndicator;
    this.lwvLastwatch = lwvLastwatch;
    this.mkgg = mkgg;
    this.viewPager = viewPager;
    this.zjyjl = zjyjl;
  }

  /**
   * Receives the hosting fragment as the layout's fragment variable, and setVariable routes the
   * ShowViewIds.FRAGMENT id here. The abstract type keeps no field for it, so whether the value is
   * kept depends on the subclass.
   */
  public abstract void setFragment(@Nullable DPDramaVideoFragment3 fragment);

  @NonNull
  public static FragmentDpdramaVideo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it. The caller then has to add binding.getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDpdramaVideo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaVideo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forms the view tree from the layout id and returns the binding that matches that layout. The
    // generic type argument only fixes the return type for the caller.
    return ViewDataBinding.<FragmentDpdramaVideo3Binding>inflateInternal(inflater, R.layout.fragment_dpdrama_video3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaVideo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDpdramaVideo3Binding>inflateInternal(inflater, R.layout.fragment_dpdrama_video3, null, false, component);
  }

  public static FragmentDpdramaVideo3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDpdramaVideo3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of an inflated fragment_dpdrama_video3. The cast is needed
    // because the shared bind helper returns the base ViewDataBinding type.
    return (FragmentDpdramaVideo3Binding)bind(component, view, R.layout.fragment_dpdrama_video3);
  }
}
