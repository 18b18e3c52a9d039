/*
 * Declares the about-us screen binding: the tvVersion text view plus two bindable variables, a
 * UserMeSettingModel and the AboutUsFragment used as the click target. Subclasses supply the
 * setters, which store the value and request a rebind; the getters here only read the protected
 * fields. Every inflate and bind overload resolves to R.layout.fragment_about_us, and the short
 * forms fill in DataBindingUtil's default component.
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

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvVersion;

  /**
   * Written only by the subclass setter, so getVm returns null until setVm has been called.
   */
  @Bindable
  protected com.garrilix.common.destroy.UserMeSettingModel mVm;

  /**
   * Target of the close click; while it is null, the subclass click handler does nothing.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.AboutUsFragment mClick;

  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVersion = tvVersion;
  }

  public abstract void setVm(@Nullable com.garrilix.common.destroy.UserMeSettingModel vm);

  @Nullable
  public com.garrilix.common.destroy.UserMeSettingModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.AboutUsFragment click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.AboutUsFragment getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_about_us instead of inflating a new one.
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
