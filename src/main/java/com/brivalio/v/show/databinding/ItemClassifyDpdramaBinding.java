/*
 * Declares the binding for item_classify_dpdrama and exposes three ImageViews and two TextViews as
 * public final fields. The constructor receives those views already found by the concrete subclass
 * and stores each one once. Every static inflate and bind overload resolves to ViewDataBinding
 * with this layout id, and the shorter ones supply the default component. The single-argument
 * inflate also supplies a null parent and no attaching.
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

public abstract class ItemClassifyDpdramaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final android.widget.ImageView ivDPDramaCover;

  @NonNull
  public final android.widget.ImageView ivLock;

  @NonNull
  public final android.widget.TextView tvIntroduce;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The parameter order here differs from the slot order the subclass uses. Each argument must
   * therefore be matched by position and type, not by slot number.
   */
  protected ItemClassifyDpdramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivArrow,
      android.widget.ImageView ivDPDramaCover,
      android.widget.ImageView ivLock,
      android.widget.TextView tvIntroduce,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivDPDramaCover = ivDPDramaCover;
    this.ivLock = ivLock;
    this.tvIntroduce = tvIntroduce;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemClassifyDpdramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyDpdramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, a
    // non-null root still supplies layout params.
    return ViewDataBinding.<ItemClassifyDpdramaBinding>inflateInternal(inflater, R.layout.item_classify_dpdrama, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyDpdramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyDpdramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyDpdramaBinding>inflateInternal(inflater, R.layout.item_classify_dpdrama, null, false, component);
  }

  public static ItemClassifyDpdramaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyDpdramaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_classify_dpdrama.
    return (ItemClassifyDpdramaBinding)bind(component, view, R.layout.item_classify_dpdrama);
  }
}
