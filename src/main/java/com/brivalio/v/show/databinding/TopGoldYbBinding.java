/*
 * Gives typed access to the views of the top_gold_yb layout: a back icon, a gold row and a yb row,
 * each row with an icon, a text and a withdraw button. The inflate methods inflate that layout and
 * the bind methods wrap a view that is already inflated. Both hand the work to ViewDataBinding
 * with R.layout.top_gold_yb. The view fields are final and are filled once, in the constructor,
 * from views the subclass has already looked up.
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

public abstract class TopGoldYbBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView goldIcon;

  @NonNull
  public final android.widget.TextView goldText;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvGoWithdraw;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvYbGoWithdraw;

  @NonNull
  public final android.widget.ImageView ybIcon;

  @NonNull
  public final android.widget.TextView ybText;

  /**
   * Called by TopGoldYbBindingImpl with the views already found in the layout. _localFieldCount is
   * the number of observable fields the binding tracks, and the subclass passes 0.
   */
  protected TopGoldYbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView goldIcon,
      android.widget.TextView goldText,
      android.widget.ImageView ivBack,
      com.hjq.shape.view.ShapeTextView stvGoWithdraw,
      com.hjq.shape.view.ShapeTextView stvYbGoWithdraw,
      android.widget.ImageView ybIcon,
      android.widget.TextView ybText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goldIcon = goldIcon;
    this.goldText = goldText;
    this.ivBack = ivBack;
    this.stvGoWithdraw = stvGoWithdraw;
    this.stvYbGoWithdraw = stvYbGoWithdraw;
    this.ybIcon = ybIcon;
    this.ybText = ybText;
  }

  @NonNull
  public static TopGoldYbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // params and the returned root view is left detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopGoldYbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopGoldYbBinding>inflateInternal(inflater, R.layout.top_gold_yb, root, attachToRoot, component);
  }

  @NonNull
  public static TopGoldYbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopGoldYbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no parent layout params and is not
    // attached anywhere.
    return ViewDataBinding.<TopGoldYbBinding>inflateInternal(inflater, R.layout.top_gold_yb, null, false, component);
  }

  public static TopGoldYbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopGoldYbBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, so view should be the
    // root of a top_gold_yb layout.
    return (TopGoldYbBinding)bind(component, view, R.layout.top_gold_yb);
  }
}
