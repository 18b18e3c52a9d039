/*
 * Typed holder for the inflated R.layout.activity_login view tree, exposing ten of its views as
 * public final fields set once in the constructor. The inflate overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads,
 * which pass the fixed layout id to inflateInternal. bind wraps a view that is already inflated.
 * The concrete ActivityLoginBindingImpl reads the views from a mapped array and passes them in by
 * position.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.brivalio.v.show.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbAgreeProtocol;

  @NonNull
  public final DrawableCenterTextView dctvFirstLogin;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final Group gpAgreeProtocol;

  @NonNull
  public final Group gpSecondLogin;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final ShapeConstraintLayout sclSecondLogin;

  @NonNull
  public final ShapeTextView tvBtnJump;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvProtocolName;

  /**
   * Arguments arrive in a fixed order that ActivityLoginBindingImpl matches slot by slot, so
   * reordering parameters here means reordering its casts too. _localFieldCount is the number of
   * observable fields the base class tracks, which the Impl gives as 0.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbAgreeProtocol, DrawableCenterTextView dctvFirstLogin,
      FrameLayout flStatusBar, Group gpAgreeProtocol, Group gpSecondLogin, AppCompatImageView ivBadge,
      ImageView ivBg, AppCompatImageView ivBgTop, AppCompatImageView ivTitle,
      ShapeConstraintLayout sclSecondLogin, ShapeableImageView sivHeadImg,
      ShapeImageView sivWechatLogin, ShapeTextView tvBtnJump, AppCompatTextView tvMoney,
      ShapeTextView tvNew, AppCompatTextView tvProtocolName, AppCompatTextView tvTip,
      AppCompatTextView tvWechatLogin, View vLine, View vLineFive, View vLineFour, View vLineThree,
      View vLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreeProtocol = cbAgreeProtocol;
    this.dctvFirstLogin = dctvFirstLogin;
    this.flStatusBar = flStatusBar;
    this.gpAgreeProtocol = gpAgreeProtocol;
    this.gpSecondLogin = gpSecondLogin;
    this.ivBadge = ivBadge;
    this.sclSecondLogin = sclSecondLogin;
    this.tvBtnJump = tvBtnJump;
    this.tvMoney = tvMoney;
    this.tvProtocolName = tvProtocolName;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent layout params are not applied and the returned root is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, where the fixed layout id picks the layout to inflate.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_login tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for R.layout.activity_login, and the cast to this type
    // relies on that.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
