/*
 * Declares the binding for fragment_red_paper_dialog. It exposes the RecyclerView found by id and
 * keeps two bindable variables: a RedPaperDialogFragment.WithdrawActions under the name click and
 * a RedPaperViewModel under the name vm. The setters are abstract so the subclass can flag the
 * change and schedule a rebind, while the getters return the stored fields unchanged. The inflate
 * and bind overloads create or wrap the layout and default the component through
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentRedPaperDialogBinding extends ViewDataBinding {
  /**
   * Taken from slot 2 of the mapped bindings and never reassigned.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRedPaper;

  /**
   * Consulted when the withdraw view is clicked; while it is null that click has no effect.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.RedPaperDialogFragment.WithdrawActions mClick;

  /**
   * Changed only by setVm or by setVariable with BR.vm; getVm returns whatever was last stored,
   * possibly null.
   */
  @Bindable
  protected com.brivalio.v.show.viewmodel.RedPaperViewModel mVm;

  protected FragmentRedPaperDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvRedPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRedPaper = rvRedPaper;
  }

  /**
   * Implementations must write mClick so that both getClick and the click handler see the new
   * value.
   */
  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.RedPaperDialogFragment.WithdrawActions click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.RedPaperDialogFragment.WithdrawActions getClick() {
    return mClick;
  }

  /**
   * The variable's binding id is BR.vm, not BR.viewModel as in FragmentRedPaperBinding.
   */
  public abstract void setVm(@Nullable com.brivalio.v.show.viewmodel.RedPaperViewModel vm);

  @Nullable
  public com.brivalio.v.show.viewmodel.RedPaperViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRedPaperDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedPaperDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; otherwise the parent only
    // informs layout params.
    return ViewDataBinding.<FragmentRedPaperDialogBinding>inflateInternal(inflater, R.layout.fragment_red_paper_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedPaperDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedPaperDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the root view itself.
    return ViewDataBinding.<FragmentRedPaperDialogBinding>inflateInternal(inflater, R.layout.fragment_red_paper_dialog, null, false, component);
  }

  /**
   * Binds an already inflated fragment_red_paper_dialog view using the default component.
   */
  public static FragmentRedPaperDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedPaperDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRedPaperDialogBinding)bind(component, view, R.layout.fragment_red_paper_dialog);
  }
}
