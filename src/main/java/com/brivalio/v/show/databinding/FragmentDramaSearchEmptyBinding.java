/*
 * Wraps the fragment_drama_search_empty layout in a typed handle with three view fields, all
 * filled by the constructor: a LinearLayout container, a MagicIndicator and a ViewPager. The
 * static inflate overloads create the tree and its binding in one call, and bind attaches a
 * binding to a tree that was inflated elsewhere. The overloads without a component supply
 * DataBindingUtil's default and delegate, so all of them reach inflateInternal or bind with
 * fragment_drama_search_content's sibling id fragment_drama_search_empty.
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

public abstract class FragmentDramaSearchEmptyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clEmpty;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Takes the located views from the subclass. The subclass decides their order and slot numbers.
   */
  protected FragmentDramaSearchEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clEmpty,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmpty = clEmpty;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDramaSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent only supplies layout parameters unless attachToRoot is true. When it is true, the
    // inflated root is added to that parent.
    return ViewDataBinding.<FragmentDramaSearchEmptyBinding>inflateInternal(inflater, R.layout.fragment_drama_search_empty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDramaSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root layout_ attributes
    // are ignored.
    return ViewDataBinding.<FragmentDramaSearchEmptyBinding>inflateInternal(inflater, R.layout.fragment_drama_search_empty, null, false, component);
  }

  public static FragmentDramaSearchEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDramaSearchEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so view must be this layout's root for the cast to hold.
    return (FragmentDramaSearchEmptyBinding)bind(component, view, R.layout.fragment_drama_search_empty);
  }
}
