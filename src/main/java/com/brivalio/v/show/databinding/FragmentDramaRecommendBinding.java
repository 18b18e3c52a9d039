/*
 * Declares the typed holder for the fragment_drama_recommend layout, whose one exposed view is a
 * FrameLayout used as a container for child content. The inflate overloads pass the layout id to
 * the data binding library and return the concrete binding, and bind wraps a view that is already
 * inflated. The variants without a component fill in DataBindingUtil's default.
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

public abstract class FragmentDramaRecommendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  protected FragmentDramaRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FragmentDramaRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDramaRecommendBinding>inflateInternal(inflater, R.layout.fragment_drama_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDramaRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below with the default component; the result is not attached to
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDramaRecommendBinding>inflateInternal(inflater, R.layout.fragment_drama_recommend, null, false, component);
  }

  public static FragmentDramaRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDramaRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDramaRecommendBinding)bind(component, view, R.layout.fragment_drama_recommend);
  }
}
