/*
 * Declares the typed holder for the fragment_dpdrama_square layout: a MagicIndicator tab strip, a
 * TextView used as a search entry, a ViewPager and a VipActiveChannelView. The constructor stores
 * each view once in a public final field, so callers work with typed views instead of looking them
 * up by id. All inflate and bind entry points reach the data binding library with the layout id,
 * and those without a component use DataBindingUtil's default.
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

public abstract class FragmentDpdramaSquareBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final android.widget.TextView searchView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final com.brivalio.v.show.ui.view.VipActiveChannelView vipActiveChannelView;

  protected FragmentDpdramaSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      android.widget.TextView searchView,
      androidx.viewpager.widget.ViewPager viewPager,
      com.brivalio.v.show.ui.view.VipActiveChannelView vipActiveChannelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.searchView = searchView;
    this.viewPager = viewPager;
    this.vipActiveChannelView = vipActiveChannelView;
  }

  @NonNull
  public static FragmentDpdramaSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root at once; when it is false,
    // root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDpdramaSquareBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_square, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDpdramaSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDpdramaSquareBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_square, null, false, component);
  }

  public static FragmentDpdramaSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDpdramaSquareBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDpdramaSquareBinding)bind(component, view, R.layout.fragment_dpdrama_square);
  }
}
