/*
 * Declares the binding for item_mine, with a public CheckBox field and one bindable variable,
 * item, of type MineBean.MineItem. The concrete subclass implements setItem, which stores into
 * mItem and schedules a rebind, and getItem returns that stored value. The static factories
 * inflate or bind this layout through ViewDataBinding and fill in the default component when none
 * is given.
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

public abstract class ItemMineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbBtn;

  @Bindable
  protected com.garrilix.common.bean.MineBean.MineItem mItem;

  protected ItemMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBtn = cbBtn;
  }

  /**
   * Callers should set the item through this method rather than the field, because only the setter
   * marks the binding dirty.
   */
  public abstract void setItem(@Nullable com.garrilix.common.bean.MineBean.MineItem item);

  @Nullable
  public com.garrilix.common.bean.MineBean.MineItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineBinding>inflateInternal(inflater, R.layout.item_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMineBinding>inflateInternal(inflater, R.layout.item_mine, null, false, component);
  }

  public static ItemMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMineBinding)bind(component, view, R.layout.item_mine);
  }
}
