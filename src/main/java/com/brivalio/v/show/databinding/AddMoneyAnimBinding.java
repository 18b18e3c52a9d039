/*
 * Typed holder for the inflated R.layout.add_money_anim tree, exposing eight of its views (four
 * frame layouts, two images and two texts) as public final fields. The component-free inflate
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones,
 * which pass the fixed layout id to inflateInternal. bind wraps a view that is already inflated.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public abstract class AddMoneyAnimBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addAnimContentLay;

  @NonNull
  public final FrameLayout addAnimLay;

  @NonNull
  public final TextView goldAddText;

  @NonNull
  public final ImageView animRedIcon;

  @NonNull
  public final ImageView animYbIcon;

  @NonNull
  public final TextView ybAddText;

  @NonNull
  public final FrameLayout animRedLay;

  @NonNull
  public final FrameLayout animYbLay;

  /**
   * Parameter order is the contract with AddMoneyAnimBindingImpl, which passes bindings slots by
   * position. Field names do not follow the layout ids, so a swap between two parameters of the
   * same type still compiles but binds the wrong views.
   */
  protected AddMoneyAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addAnimContentLay, FrameLayout addAnimLay, TextView goldAddText, ImageView animRedIcon,
      ImageView animYbIcon, TextView ybAddText, FrameLayout animRedLay, FrameLayout animYbLay,
      TextView tipsTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAnimContentLay = addAnimContentLay;
    this.addAnimLay = addAnimLay;
    this.goldAddText = goldAddText;
    this.animRedIcon = animRedIcon;
    this.animYbIcon = animYbIcon;
    this.ybAddText = ybAddText;
    this.animRedLay = animRedLay;
    this.animYbLay = animYbLay;
  }

  @NonNull
  public static AddMoneyAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent layout params are not applied and the root is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddMoneyAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddMoneyAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the fixed layout id.
    return ViewDataBinding.<AddMoneyAnimBinding>inflateInternal(inflater, R.layout.add_money_anim, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddMoneyAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddMoneyAnimBinding>inflateInternal(inflater, R.layout.add_money_anim, null, false, component);
  }

  public static AddMoneyAnimBinding bind(@NonNull View view) {
    // view must be the root of an inflated add_money_anim tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddMoneyAnimBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving the binding for R.layout.add_money_anim.
    return (AddMoneyAnimBinding)bind(component, view, R.layout.add_money_anim);
  }
}
