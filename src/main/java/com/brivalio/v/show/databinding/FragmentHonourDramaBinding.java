/*
 * Wraps fragment_honour_drama in a typed handle that exposes three views as public final fields: a
 * plain View flTranslucent, a RecyclerView and a VipActiveChannelView. It also holds two bindable
 * variables, a HonourDramaViewModel and the fragment's PayClickHandler. The subclass implements
 * the setters so that a change marks a dirty bit, notifies property listeners and schedules a
 * rebind, while the getters here simply return the stored fields. The static inflate overloads
 * build the tree with its binding, and bind wraps an existing tree. Forms without a component use
 * the default and delegate.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public abstract class FragmentHonourDramaBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View flTranslucent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDramaType;

  @NonNull
  public final com.brivalio.v.show.ui.view.VipActiveChannelView vipActiveChannelView;

  @Bindable
  protected com.brivalio.v.show.viewmodel.HonourDramaViewModel mVm;

  /**
   * Registered as BR.click. The subclass's click callback reads it each time the pay view is
   * tapped.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.HonourDramaFragment.PayClickHandler mClick;

  /**
   * The arguments arrive in field order, which differs from the slot numbers the subclass assigns
   * to these views.
   */
  protected FragmentHonourDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View flTranslucent,
      androidx.recyclerview.widget.RecyclerView rvDramaType,
      com.brivalio.v.show.ui.view.VipActiveChannelView vipActiveChannelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.rvDramaType = rvDramaType;
    this.vipActiveChannelView = vipActiveChannelView;
  }

  /**
   * Implementations mark the variable dirty and request a rebind. Writing mVm directly would skip
   * both the notification and the rebind.
   */
  public abstract void setVm(@Nullable com.brivalio.v.show.viewmodel.HonourDramaViewModel vm);

  @Nullable
  public com.brivalio.v.show.viewmodel.HonourDramaViewModel getVm() {
    return mVm;
  }

  /**
   * Set to null to make pay taps do nothing, because the callback checks for null before calling.
   */
  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.HonourDramaFragment.PayClickHandler click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.HonourDramaFragment.PayClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentHonourDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHonourDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root joins root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentHonourDramaBinding>inflateInternal(inflater, R.layout.fragment_honour_drama, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHonourDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHonourDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the root's layout_ attributes are ignored.
    return ViewDataBinding.<FragmentHonourDramaBinding>inflateInternal(inflater, R.layout.fragment_honour_drama, null, false, component);
  }

  public static FragmentHonourDramaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHonourDramaBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of fragment_honour_drama.
    return (FragmentHonourDramaBinding)bind(component, view, R.layout.fragment_honour_drama);
  }
}
