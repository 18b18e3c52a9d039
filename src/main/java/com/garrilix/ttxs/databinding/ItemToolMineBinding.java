/*
 * Abstract binding for the item_tool_mine layout: it holds the layout's text view and the
 * about-list item, and its static inflate and bind helpers create instances. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads,
 * which make the actual inflateInternal or bind call with R.layout.item_tool_mine. A concrete
 * subclass supplies setItem and the binding logic.
 */
package com.garrilix.ttxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.bean.ToolUserBean;
import com.garrilix.ttxs.R;

/**
 * 「我的」页面中关于列表条目的 DataBinding 类。
 */
public abstract class ItemToolMineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView;

  /**
   * Written only through setItem and read during the implementation's executeBindings.
   */
  @Bindable
  protected ToolUserBean.AboutListBean aboutItem;

  protected ItemToolMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }


  @Nullable
  public ToolUserBean.AboutListBean getItem() {
    return aboutItem;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind, so the text view changes
   * on the next binding pass rather than at once.
   */
  public abstract void setItem(@Nullable ToolUserBean.AboutListBean aboutItem);

  @NonNull
  public static ItemToolMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemToolMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view; its tag must be "layout/item_tool_mine_0", or the mapper
   * throws.
   */
  public static ItemToolMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemToolMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToParent false, so the root is not added to any
    // view group.
    return (ItemToolMineBinding)inflateInternal(inflater, R.layout.item_tool_mine, null, false, component);
  }

  @Deprecated
  public static ItemToolMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemToolMineBinding)bind(component, view, com.garrilix.ttxs.R.layout.item_tool_mine);
  }

  @Deprecated
  @NonNull
  public static ItemToolMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemToolMineBinding)inflateInternal(inflater, R.layout.item_tool_mine, parent, attachToParent, component);
  }
}
