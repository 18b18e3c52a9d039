/*
 * Declares the binding for the good recommend layout, exposing a ViewPager2, a SmartRefreshLayout,
 * a LottieAnimationView, a plain View named layer, and title and intro TextViews. No data
 * variables are declared, so callers set view content directly through these final fields. Every
 * inflate and bind overload resolves to R.layout.fragment_dpddrama_good_recommend, and the short
 * forms supply DataBindingUtil's default component.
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

public abstract class FragmentDpddramaGoodRecommendBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View layer;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottie;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView tvIntro;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Parameters are alphabetical by field name, not in slot order, and the subclass reorders the
   * slots to match.
   */
  protected FragmentDpddramaGoodRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View layer,
      com.airbnb.lottie.LottieAnimationView lottie,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.TextView tvIntro,
      android.widget.TextView tvTitle,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layer = layer;
    this.lottie = lottie;
    this.refreshLayout = refreshLayout;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDpddramaGoodRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpddramaGoodRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDpddramaGoodRecommendBinding>inflateInternal(inflater, R.layout.fragment_dpddrama_good_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDpddramaGoodRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpddramaGoodRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentDpddramaGoodRecommendBinding>inflateInternal(inflater, R.layout.fragment_dpddrama_good_recommend, null, false, component);
  }

  public static FragmentDpddramaGoodRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDpddramaGoodRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDpddramaGoodRecommendBinding)bind(component, view, R.layout.fragment_dpddrama_good_recommend);
  }
}
