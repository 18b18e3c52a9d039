/*
 * Wraps fragment_gold_coin in a typed handle exposing a RecyclerView, plus two bindable variables:
 * a click handler from GoldCoinFragment and a RedPaperViewModel. The subclass implements the
 * setters so that it can mark the variable dirty and schedule a rebind, while the getters here
 * only return the stored field. The static inflate and bind overloads create or wrap the tree, and
 * the ones without a component add the default one before delegating.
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

public abstract class FragmentGoldCoinBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRedPaper;

  @Bindable
  protected com.brivalio.v.show.ui.fragment.GoldCoinFragment.ClickHandler mClick;

  /**
   * Registered as BR.vm. It is stored and reported through notifyPropertyChanged.
   */
  @Bindable
  protected com.brivalio.v.show.viewmodel.RedPaperViewModel mVm;

  /**
   * Only the list carries a public field. The text views the subclass wires for clicks stay
   * private there.
   */
  protected FragmentGoldCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvRedPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRedPaper = rvRedPaper;
  }

  /**
   * The subclass must set the dirty bit and request a rebind after storing the handler. Assigning
   * mClick directly would skip the property-change notification.
   */
  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.GoldCoinFragment.ClickHandler click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.GoldCoinFragment.ClickHandler getClick() {
    return mClick;
  }

  /**
   * Implementations store the value, mark it dirty and notify BR.vm listeners.
   */
  public abstract void setVm(@Nullable com.brivalio.v.show.viewmodel.RedPaperViewModel vm);

  @Nullable
  public com.brivalio.v.show.viewmodel.RedPaperViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoldCoinBinding>inflateInternal(inflater, R.layout.fragment_gold_coin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<FragmentGoldCoinBinding>inflateInternal(inflater, R.layout.fragment_gold_coin, null, false, component);
  }

  public static FragmentGoldCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoldCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of fragment_gold_coin for the cast to succeed.
    return (FragmentGoldCoinBinding)bind(component, view, R.layout.fragment_gold_coin);
  }
}
