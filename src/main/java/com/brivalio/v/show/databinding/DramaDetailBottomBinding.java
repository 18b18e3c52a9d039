/*
 * Typed binding for the drama_detail_bottom layout that exposes its episodeText and titleText
 * TextViews as final fields and declares no variables. The inflate overloads get the concrete
 * object from ViewDataBinding.inflateInternal and the bind overloads from ViewDataBinding.bind,
 * both keyed by this layout id. Overloads without a component argument pass DataBindingUtil's
 * default component.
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

public abstract class DramaDetailBottomBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView episodeText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The subclass supplies both TextViews once it has located them in the inflated tree; the fields
   * are final, so they never change afterwards.
   */
  protected DramaDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView episodeText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeText = episodeText;
    this.titleText = titleText;
  }

  /**
   * A non-null root with attachToRoot false lends the root's layout params without adding the
   * view.
   */
  @NonNull
  public static DramaDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DramaDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DramaDetailBottomBinding>inflateInternal(inflater, R.layout.drama_detail_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DramaDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DramaDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DramaDetailBottomBinding>inflateInternal(inflater, R.layout.drama_detail_bottom, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DramaDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DramaDetailBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DramaDetailBottomBinding)bind(component, view, R.layout.drama_detail_bottom);
  }
}
