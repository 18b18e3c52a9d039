/*
 * Declares the binding for fragment_red_paper. It holds the RecyclerView found by id and two
 * bindable variables, a RedPaperFragment.ClickProxy and a RedPaperViewModel. The setters are
 * abstract so the concrete subclass can mark its dirty bits and schedule a rebind on every change,
 * while the getters here return the stored fields. The static inflate and bind overloads build or
 * wrap the layout, using DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class FragmentRedPaperBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; the layout's clickable text views are not exposed, only
   * this list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRedPaper;

  /**
   * The concrete binding reads this at click time, so while it is null the click handlers do
   * nothing.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickProxy mClick;

  /**
   * Changed only through setViewModel or setVariable with BR.viewModel; getViewModel returns it as
   * stored, possibly null.
   */
  @Bindable
  protected com.brivalio.v.show.viewmodel.RedPaperViewModel mViewModel;

  protected FragmentRedPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvRedPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRedPaper = rvRedPaper;
  }

  /**
   * Implementations store the value in mClick, which getClick reads directly.
   */
  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickProxy click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable com.brivalio.v.show.viewmodel.RedPaperViewModel viewModel);

  @Nullable
  public com.brivalio.v.show.viewmodel.RedPaperViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRedPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_red_paper into the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentRedPaperBinding>inflateInternal(inflater, R.layout.fragment_red_paper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root view.
    return ViewDataBinding.<FragmentRedPaperBinding>inflateInternal(inflater, R.layout.fragment_red_paper, null, false, component);
  }

  /**
   * Wraps an existing fragment_red_paper view instead of inflating a new one.
   */
  public static FragmentRedPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedPaperBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRedPaperBinding)bind(component, view, R.layout.fragment_red_paper);
  }
}
