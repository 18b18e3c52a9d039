/*
 * Binds fragment_red_paper_dialog: the root LinearLayout in slot 0, one clickable TextView in slot
 * 1 and the RecyclerView in slot 2. A single ClickAspectListener with id 1 is created in the
 * constructor and attached on the first full rebind. onItemClicked turns that id into a
 * WithdrawActions call. Setting click or vm only records the value and a dirty bit, because the
 * handler looks up mClick when the click happens.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;

import unnamed.ClickAspectListener;

public class FragmentRedPaperDialogBindingImpl extends FragmentRedPaperDialogBinding implements ClickAspectListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is looked up by id into index 2; indices 0 and 1 come from the layout's
    // bound views.
    sViewsWithIds.put(R.id.rv_red_paper, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @Nullable
  private final View.OnClickListener mCallback1;

  public FragmentRedPaperDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots cover indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentRedPaperDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Clears the text view's tag after mapping, as is done for the root above.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickAspectListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set, which is the bit that makes executeBindings attach the
      // listener.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids other than BR.click and BR.vm return false; a value of the wrong type throws
    // ClassCastException at the cast.
    if (BR.click == variableId) {
      setClick((com.brivalio.v.show.ui.fragment.RedPaperDialogFragment.WithdrawActions) variable);
    }
    else if (BR.vm == variableId) {
      setVm((com.brivalio.v.show.viewmodel.RedPaperViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable com.brivalio.v.show.ui.fragment.RedPaperDialogFragment.WithdrawActions click) {
    this.mClick = click;
    // Shares its lock with executeBindings' read-and-clear, so the bit cannot be lost between the
    // read and the reset.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable com.brivalio.v.show.viewmodel.RedPaperViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Resets the shared flags; only the local copy is examined afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.brivalio.v.show.ui.fragment.RedPaperDialogFragment.WithdrawActions click = mClick;
    com.brivalio.v.show.viewmodel.RedPaperViewModel vm = mVm;
    // Example: after construction the flags are 0x4, so the listener is attached. A later setVm
    // leaves 0x2, 0x2 & 0x4 is 0, and no view is touched.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onItemClicked(int callbackId, View callbackArg_0) {
    // Only id 1 is handled; any other id does nothing.
    switch (callbackId) {
      case 1: {
        com.brivalio.v.show.ui.fragment.RedPaperDialogFragment.WithdrawActions click = mClick;
        if (click != null) {
          click.onWithdrawClick();
        }
        break;
      }
    }
  }

  /**
   * All ones initially; the constructor's invalidateAll sets it to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): click
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
  flag mapping end*/
}
