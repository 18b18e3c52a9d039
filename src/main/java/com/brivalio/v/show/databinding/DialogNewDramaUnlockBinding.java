/*
 * Declares the unlock dialog's binding: public final fields for its twelve views with ids, a
 * bindable click proxy, and static helpers. The helpers inflate dialog_new_drama_unlock or bind a
 * view that is already inflated. The concrete binding sets the fields through the protected
 * constructor and decides in setClickProxy how the proxy reaches the buttons. getClickProxy only
 * returns what was last stored.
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

public abstract class DialogNewDramaUnlockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnActivateMembership;

  @NonNull
  public final android.widget.TextView btnHeader;

  @NonNull
  public final android.widget.TextView btnWatchNowAd;

  @NonNull
  public final android.widget.TextView btnWatchNowAd2;

  @NonNull
  public final android.widget.ImageView ivUnlockNowHeader;

  @NonNull
  public final com.garrilix.common.widget.RoundedImageView rivCover;

  @NonNull
  public final android.widget.TextView tvDramaTitle;

  @NonNull
  public final android.widget.TextView tvHeaderDesc;

  @NonNull
  public final android.widget.TextView tvHeaderTitle;

  @NonNull
  public final android.widget.TextView tvUnlockHint;

  @NonNull
  public final android.widget.TextView tvUnlockNow;

  @NonNull
  public final android.widget.TextView tvUnlockPrice;

  /**
   * Holds the last proxy passed to setClickProxy. The buttons' listeners read it at click time, so
   * while it is null, taps do nothing.
   */
  @Bindable
  protected com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.UnlockActions mClickProxy;

  /**
   * The view arguments follow the field order above, not the layout's slot order. Most are
   * TextViews, so two swapped arguments would compile and run without any cast failing.
   */
  protected DialogNewDramaUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnActivateMembership,
      android.widget.TextView btnHeader,
      android.widget.TextView btnWatchNowAd,
      android.widget.TextView btnWatchNowAd2,
      android.widget.ImageView ivUnlockNowHeader,
      com.garrilix.common.widget.RoundedImageView rivCover,
      android.widget.TextView tvDramaTitle,
      android.widget.TextView tvHeaderDesc,
      android.widget.TextView tvHeaderTitle,
      android.widget.TextView tvUnlockHint,
      android.widget.TextView tvUnlockNow,
      android.widget.TextView tvUnlockPrice) {
    // _localFieldCount tells the base class how many observable fields to track. The concrete
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivateMembership = btnActivateMembership;
    this.btnHeader = btnHeader;
    this.btnWatchNowAd = btnWatchNowAd;
    this.btnWatchNowAd2 = btnWatchNowAd2;
    this.ivUnlockNowHeader = ivUnlockNowHeader;
    this.rivCover = rivCover;
    this.tvDramaTitle = tvDramaTitle;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvUnlockHint = tvUnlockHint;
    this.tvUnlockNow = tvUnlockNow;
    this.tvUnlockPrice = tvUnlockPrice;
  }

  /**
   * The concrete binding stores the proxy, marks it dirty and schedules a pass. The proxy receives
   * every button tap in the dialog.
   */
  public abstract void setClickProxy(@Nullable com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.UnlockActions clickProxy);

  @Nullable
  public com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.UnlockActions getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static DialogNewDramaUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewDramaUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. The binding returned is still
    // the one for the inflated layout, not for root.
    return ViewDataBinding.<DialogNewDramaUnlockBinding>inflateInternal(inflater, R.layout.dialog_new_drama_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewDramaUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewDramaUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must add the root view itself, for example as a dialog's
    // content view.
    return ViewDataBinding.<DialogNewDramaUnlockBinding>inflateInternal(inflater, R.layout.dialog_new_drama_unlock, null, false, component);
  }

  public static DialogNewDramaUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewDramaUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The mapper chooses the binding from the layout id,
    // and the cast narrows the result to this type.
    return (DialogNewDramaUnlockBinding)bind(component, view, R.layout.dialog_new_drama_unlock);
  }
}
