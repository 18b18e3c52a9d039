/*
 * Binds fragment_red_paper: the root LinearLayout in slot 0, four clickable TextViews in slots 1
 * to 4 and the RecyclerView in slot 5. Each text view gets a ClickAspectListener built with this
 * binding and an id from 1 to 4, and onItemClicked maps that id to one ClickProxy method. The
 * setters only record the new variable and set a dirty bit. executeBindings attaches listeners
 * only on a full rebind, because the handlers read mClick when a click arrives rather than when
 * binding.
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

public class FragmentRedPaperBindingImpl extends FragmentRedPaperBinding implements ClickAspectListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the RecyclerView is located by id, at index 5; indices 0 to 4 are filled from the
    // layout's bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_red_paper, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;

  public FragmentRedPaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are needed: 0 for the root, 1 to 4 for the text views and 5 for the RecyclerView;
    // the count must exceed the highest index used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentRedPaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each bound view's tag is cleared after it has been mapped into bindings.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    // Records this binding on the root view so a later bind from that view finds it.
    setRootTag(root);
    // listeners
    mCallback1 = new ClickAspectListener(this, 1);
    mCallback2 = new ClickAspectListener(this, 2);
    mCallback3 = new ClickAspectListener(this, 3);
    mCallback4 = new ClickAspectListener(this, 4);
    // Must come after the listeners exist, since the pass it schedules hands them to
    // setOnClickListener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit; the click and viewModel bits are not needed because
      // executeBindings tests only 0x4.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is unconsumed, including a variable bit that executeBindings does not
      // act on.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false so the caller can tell the variable does not belong here; a value
    // of the wrong type for click or viewModel throws ClassCastException.
    if (BR.click == variableId) {
      setClick((com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickProxy) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.brivalio.v.show.viewmodel.RedPaperViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickProxy click) {
    this.mClick = click;
    // Uses the same lock as the read-and-clear in executeBindings, so a bit set from another
    // thread is not lost.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property callbacks registered on this binding before scheduling the rebind.
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.brivalio.v.show.viewmodel.RedPaperViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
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
      // Copies and clears the flags in one locked step; bits set after this point trigger a new
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickProxy click = mClick;
    com.brivalio.v.show.viewmodel.RedPaperViewModel viewModel = mViewModel;
    // Example: after invalidateAll the flags are 0x4, so 0x4 & 0x4 is non-zero and all four
    // listeners are set. After only setClick the flags are 0x1, so 0x1 & 0x4 is 0 and the
    // listeners stay as they are.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
      this.mboundView4.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void onItemClicked(int callbackId, View callbackArg_0) {
    // Reads mClick afresh in each case, so the most recently set proxy is the one called; ids
    // outside 1 to 4 match no case and do nothing.
    switch (callbackId) {
      case 1: {
        com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickProxy click = mClick;
        if (click != null) {
          // Id 1 belongs to the text view in slot 1.
          click.onSwitchOff();
        }
        break;
      }
      case 2: {
        com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickProxy click = mClick;
        if (click != null) {
          // Id 2 belongs to the text view in slot 2.
          click.onSwitchOn();
        }
        break;
      }
      case 3: {
        com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickProxy click = mClick;
        if (click != null) {
          // Id 3 belongs to the text view in slot 3.
          click.onAdSwitchClick();
        }
        break;
      }
      case 4: {
        com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickProxy click = mClick;
        if (click != null) {
          // Id 4 belongs to the text view in slot 4.
          click.onWithdrawClick();
        }
        break;
      }
    }
  }

  /**
   * Starts at all ones; the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): click
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
