/*
 * Declares the typed holder for the fragment_drama_introduction_pager layout, exposing a
 * MagicIndicator and a ViewPager as public final fields that the constructor sets once. The static
 * inflate overloads hand the layout id to the data binding library, which creates the view tree
 * and binds it. bind wraps a view already inflated from that layout, and the overloads without a
 * component use DataBindingUtil's default.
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

public abstract class FragmentDramaIntroductionPagerBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  protected FragmentDramaIntroductionPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      androidx.viewpager.widget.ViewPager viewPager) {
    // The superclass keeps the root view and the count of observed fields before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDramaIntroductionPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaIntroductionPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the concrete binding class for this layout id and returns it typed by the
    // generic parameter.
    return ViewDataBinding.<FragmentDramaIntroductionPagerBinding>inflateInternal(inflater, R.layout.fragment_drama_introduction_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDramaIntroductionPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaIntroductionPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDramaIntroductionPagerBinding>inflateInternal(inflater, R.layout.fragment_drama_introduction_pager, null, false, component);
  }

  public static FragmentDramaIntroductionPagerBinding bind(@NonNull View view) {
    // Uses the default component, so this is the call for a view inflated outside data binding,
    // for example by a plain LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDramaIntroductionPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDramaIntroductionPagerBinding)bind(component, view, R.layout.fragment_drama_introduction_pager);
  }
}
