/*
 * Holds typed references to the views of the fragment_nine_lottery layout: the content root, close
 * and start images, countdown text, a Lottie animation, the grid of lottery cells and a bottom ad
 * container. The constructor stores several views under new names and keeps no field for topBg.
 * The static factories pass R.layout.fragment_nine_lottery to ViewDataBinding, either to inflate
 * it or to bind a view that already exists.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brivalio.v.show.R;

public abstract class FragmentNineLotteryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final LottieAnimationView lavShouzhi;

  /**
   * Holds a GridView, so adapters and item clicks go through the GridView API.
   */
  @NonNull
  public final GridView lotteryRecycler;

  @NonNull
  public final ImageView startButton;

  @NonNull
  public final FrameLayout bottomAdContainer;

  /**
   * The parameter order must match the casts in the subclass constructor, which hands over views
   * by slot index.
   */
  protected FragmentNineLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView closeIv, TextView countDownTv, LottieAnimationView lavShouzhi,
      GridView lotteryGridView, ImageView startIv, ImageView topBg,
      FrameLayout ttAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.closeButton = closeIv;
    this.countDownTv = countDownTv;
    this.lavShouzhi = lavShouzhi;
    this.lotteryRecycler = lotteryGridView;
    this.startButton = startIv;
    // ttAdContainer is stored as bottomAdContainer; topBg is not kept.
    this.bottomAdContainer = ttAdContainer;
  }

  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component; the root comes back with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNineLotteryBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery, null, false, component);
  }

  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent at once; with false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNineLotteryBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery, parent, attachToParent, component);
  }

  public static FragmentNineLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNineLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_nine_lottery.
    return (FragmentNineLotteryBinding) bind(component, view, R.layout.fragment_nine_lottery);
  }
}
