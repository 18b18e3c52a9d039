/*
 * Declares the typed surface of the dialog_unlock_drama binding: four child views, the two
 * @Bindable variables actions and showAd, and the inflate and bind entry points. Subclasses pass
 * the located views into the constructor and must implement the two setters. The getters simply
 * return the protected fields that the concrete setters write. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout id and binding through the library's bind, with
 * the default-component overloads forwarding to the @Deprecated ones.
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

public abstract class DialogUnlockDramaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView btnWatchVideo;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvUnlockCount;

  /**
   * Holds the click handler object; the concrete binding reads it when a click arrives, so while
   * it is null, clicks on the close image or watch button do nothing.
   */
  @Bindable
  protected com.brivalio.v.show.ui.dialog.DramaUnlockDialog.DialogActions mActions;

  /**
   * Boxed so it may be null; the concrete binding unboxes null as false and hides the ad
   * container.
   */
  @Bindable
  protected java.lang.Boolean mShowAd;

  protected DialogUnlockDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView btnWatchVideo,
      android.widget.TextView tvTip,
      android.widget.TextView tvUnlockCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnWatchVideo = btnWatchVideo;
    this.tvTip = tvTip;
    this.tvUnlockCount = tvUnlockCount;
  }

  /**
   * Implementations store the value, set its dirty bit and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setActions(@Nullable com.brivalio.v.show.ui.dialog.DramaUnlockDialog.DialogActions actions);

  @Nullable
  public com.brivalio.v.show.ui.dialog.DramaUnlockDialog.DialogActions getActions() {
    return mActions;
  }

  public abstract void setShowAd(@Nullable java.lang.Boolean showAd);

  @Nullable
  public java.lang.Boolean getShowAd() {
    return mShowAd;
  }

  @NonNull
  public static DialogUnlockDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnlockDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends only layout parameters and the new view stays outside
    // it.
    return ViewDataBinding.<DialogUnlockDramaBinding>inflateInternal(inflater, R.layout.dialog_unlock_drama, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnlockDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnlockDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false leave the root detached.
    return ViewDataBinding.<DialogUnlockDramaBinding>inflateInternal(inflater, R.layout.dialog_unlock_drama, null, false, component);
  }

  public static DialogUnlockDramaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnlockDramaBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUnlockDramaBinding)bind(component, view, R.layout.dialog_unlock_drama);
  }
}
