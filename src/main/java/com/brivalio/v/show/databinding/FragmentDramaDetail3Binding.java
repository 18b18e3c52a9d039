/*
 * Typed handle for the fragment_drama_detail3 layout. Final fields hold its views, plus the
 * binding of the included bottom layout. Two @Bindable variables, a
 * DPDramaDetailFragment3.Controller and a DPDramaDetailViewModel3, are set through abstract
 * setters that FragmentDramaDetail3BindingImpl implements and read through plain getters. The
 * static factories inflate R.layout.fragment_drama_detail3 or bind an inflated view, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.garrilix.common.widget.StatusBarHeightView;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3;
import com.brivalio.v.show.ui.view.MkggView;
import com.brivalio.v.show.viewmodel.DPDramaDetailViewModel3;

public abstract class FragmentDramaDetail3Binding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * Holds the click handler that the subclass uses for the image, close and button clicks and also
   * passes on to the bottom binding. It is null until setController runs.
   */
  @Bindable
  protected DPDramaDetailFragment3.Controller mController;

  /**
   * Binding of the included drama_detail_bottom3 layout, not a view. Its root sits inside this
   * fragment's view tree.
   */
  @NonNull
  public final DramaDetailBottom3Binding bottom;

  @Bindable
  protected DPDramaDetailViewModel3 mViewModel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final MkggView mkgg;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the concrete subclass calls this, with views it found by tag or id. The fields are final,
   * so the view set is fixed for the life of the binding.
   */
  protected FragmentDramaDetail3Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button button, FrameLayout flContainer, FrameLayout flStatusBar,
                                        DramaDetailBottom3Binding bottom, ImageView imageView, AppCompatImageView appCompatImageView,
                                        MkggView mkgg, StateLayout state, StatusBarHeightView statusBar,
                                        TextView tvDebug, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.flStatusBar = flStatusBar;
    this.bottom = bottom;
    this.imageView = imageView;
    this.appCompatImageView = appCompatImageView;
    this.mkgg = mkgg;
    this.state = state;
    this.tvDebug = tvDebug;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value, marks it dirty, notifies observers and schedules a rebind.
   */
  public abstract void setController(@Nullable DPDramaDetailFragment3.Controller Controller);

  public abstract void setViewModel(@Nullable DPDramaDetailViewModel3 ViewModel);

  /**
   * Returns whatever setController last stored, or null before the first call.
   */
  @Nullable
  public DPDramaDetailFragment3.Controller getController() {
    return mController;
  }

  @Nullable
  public DPDramaDetailViewModel3 getViewModel() {
    // Returns the last value passed to setViewModel, or null if it was never set.
    return mViewModel;
  }

  @NonNull
  public static FragmentDramaDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDramaDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<FragmentDramaDetail3Binding>inflateInternal(inflater, R.layout.fragment_drama_detail3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDramaDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDramaDetail3Binding>inflateInternal(inflater, R.layout.fragment_drama_detail3, null, false, component);
  }

  public static FragmentDramaDetail3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDramaDetail3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of an inflated fragment_drama_detail3. The cast narrows the
    // shared helper's base return type.
    return (FragmentDramaDetail3Binding)bind(component, view, R.layout.fragment_drama_detail3);
  }
}
