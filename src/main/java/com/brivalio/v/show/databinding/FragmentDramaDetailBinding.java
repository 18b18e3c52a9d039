/*
 * Typed handle for the fragment_drama_detail layout. Final fields hold a frame, a pause image view
 * and the bindings of three included layouts. Two @Bindable variables, the click handler and a
 * DPDramaDetailViewModel, are stored in protected fields. They are set through abstract setters
 * that a subclass implements and read back through plain getters. The static factories inflate
 * R.layout.fragment_drama_detail or bind an already inflated view, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.fragment.DPDramaDetailFragment;
import com.brivalio.v.show.viewmodel.DPDramaDetailViewModel;

/**
 * Binding for fragment_drama_detail. It exposes a frame, an image view and three included
 * bindings, and takes an EpisodeSelector click handler and a view model.
 */
public abstract class FragmentDramaDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * The click handler is typed as DPDramaDetailFragment.EpisodeSelector. Set it through
   * setClick.
   */
  @Bindable
  protected DPDramaDetailFragment.EpisodeSelector mClick;

  @Bindable
  protected DPDramaDetailViewModel mViewModel;

  /**
   * Binding objects of included layouts, not views. Each one's root sits inside this fragment's
   * view tree.
   */
  @NonNull
  public final AddMoneyAnimBinding includeAddMoney;

  @NonNull
  public final DramaDetailBottomBinding includeBottom;

  @NonNull
  public final TopGoldYbBinding includeTopGold;

  @NonNull
  public final AppCompatImageView ivPause;

  /**
   * Only a concrete subclass can call this, after it has looked up the views and included
   * bindings. The fields are final, so they are fixed for the life of the binding.
   */
  protected FragmentDramaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FrameLayout rootFrame, FrameLayout flStatusBar, AddMoneyAnimBinding includeAddMoney,
                                       DramaDetailBottomBinding includeBottom, TopGoldYbBinding includeTopGold, AppCompatImageView ivPause) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.includeAddMoney = includeAddMoney;
    this.includeBottom = includeBottom;
    this.includeTopGold = includeTopGold;
    this.ivPause = ivPause;
  }

  /**
   * How the value is stored and applied to views is left to the implementing subclass.
   */
  public abstract void setClick(@Nullable DPDramaDetailFragment.EpisodeSelector Click);

  @Nullable
  public DPDramaDetailFragment.EpisodeSelector getClick() {
    // Returns whatever the subclass stored in mClick, or null before that.
    return mClick;
  }

  /**
   * How the view model is stored and applied is left to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable DPDramaDetailViewModel ViewModel);

  @Nullable
  public DPDramaDetailViewModel getViewModel() {
    // Returns whatever the subclass stored in mViewModel, or null before that.
    return mViewModel;
  }

  @NonNull
  public static FragmentDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<FragmentDramaDetailBinding>inflateInternal(inflater, R.layout.fragment_drama_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the view detached, so the caller has to add it
    // to a parent.
    return ViewDataBinding.<FragmentDramaDetailBinding>inflateInternal(inflater, R.layout.fragment_drama_detail, null, false, component);
  }

  public static FragmentDramaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDramaDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of an inflated fragment_drama_detail. The cast narrows the
    // shared helper's base return type.
    return (FragmentDramaDetailBinding)bind(component, view, R.layout.fragment_drama_detail);
  }
}
