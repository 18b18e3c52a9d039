/*
 * Declares the payment dialog's binding: a public final field for each view with an id, one
 * bindable Boolean named highlight, and static helpers. The helpers inflate dialog_make_payment or
 * bind a view that is already inflated. The concrete binding fills the fields through the
 * protected constructor and implements setHighlight. getHighlight only reads the stored value
 * back.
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

public abstract class DialogMakePaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainerFly;

  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.TextView descTv;

  @NonNull
  public final com.garrilix.common.widget.NumberFlipView layAmountTv;

  @NonNull
  public final android.widget.ImageView layTitleIv;

  @NonNull
  public final android.widget.TextView layTitleTv;

  @NonNull
  public final android.widget.TextView openIv;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout subContentLay;

  @NonNull
  public final android.widget.ImageView titleView;

  /**
   * Holds the last value given to setHighlight. It is null until set, and getHighlight returns it
   * unchanged.
   */
  @Bindable
  protected java.lang.Boolean mHighlight;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches. The view
   * arguments arrive in the order of the fields above, not in layout slot order.
   */
  protected DialogMakePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainerFly,
      android.widget.ImageView closeIv,
      android.widget.TextView descTv,
      com.garrilix.common.widget.NumberFlipView layAmountTv,
      android.widget.ImageView layTitleIv,
      android.widget.TextView layTitleTv,
      android.widget.TextView openIv,
      com.hjq.shape.layout.ShapeConstraintLayout subContentLay,
      android.widget.ImageView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerFly = adContainerFly;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.layAmountTv = layAmountTv;
    this.layTitleIv = layTitleIv;
    this.layTitleTv = layTitleTv;
    this.openIv = openIv;
    this.subContentLay = subContentLay;
    this.titleView = titleView;
  }

  public abstract void setHighlight(@Nullable java.lang.Boolean highlight);

  @Nullable
  public java.lang.Boolean getHighlight() {
    return mHighlight;
  }

  @NonNull
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the one from DataBindingUtil.getDefaultComponent is used,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root. Either way, root supplies the layout
    // params. The binding class is picked by the mapper from this layout id.
    return ViewDataBinding.<DialogMakePaymentBinding>inflateInternal(inflater, R.layout.dialog_make_payment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view's layout attributes from XML are not applied until
    // the caller attaches it somewhere.
    return ViewDataBinding.<DialogMakePaymentBinding>inflateInternal(inflater, R.layout.dialog_make_payment, null, false, component);
  }

  public static DialogMakePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMakePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_make_payment inflation. The mapper chooses the binding
    // by that layout id, and the cast narrows the result to this type.
    return (DialogMakePaymentBinding)bind(component, view, R.layout.dialog_make_payment);
  }
}
