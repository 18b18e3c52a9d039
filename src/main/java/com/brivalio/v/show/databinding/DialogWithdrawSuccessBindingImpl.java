/*
 * Concrete binding for dialog_withdraw_success that turns clicks on two images into CloseHandler
 * calls. mapBindings places the root at index 0, an id-less bound ImageView at 1 and the seven
 * id-mapped views at 2 to 8. The constructor hands those to the parent, then creates one
 * ClickAspectListener per click target. Dirty flag 0x2 marks a full invalidate and 0x1 a handler
 * change. executeBindings attaches the listeners only on 0x2, since each click reads mHandler at
 * that moment and swapping the handler needs no rewiring.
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

public class DialogWithdrawSuccessBindingImpl extends DialogWithdrawSuccessBinding implements ClickAspectListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indexes start at 2 because 0 and 1 belong to the root and mboundView1, which have no entry
    // here.
    sViewsWithIds.put(R.id.bg_layout, 2);
    sViewsWithIds.put(R.id.iv_channel_icon, 3);
    sViewsWithIds.put(R.id.tv_channel, 4);
    sViewsWithIds.put(R.id.tv_success_tip, 5);
    sViewsWithIds.put(R.id.tv_amount, 6);
    sViewsWithIds.put(R.id.iv_button, 7);
    sViewsWithIds.put(R.id.ad_container, 8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public DialogWithdrawSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, for indexes 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogWithdrawSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickAspectListener(this, 1);
    mCallback2 = new ClickAspectListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-invalidate bit; setHandler sets the handler bit 0x1 separately.
      mDirtyFlags = 0x2L;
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
    if (BR.handler == variableId) {
      setHandler((com.brivalio.v.show.ui.dialog.WithdrawSuccessDialog.CloseHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.brivalio.v.show.ui.dialog.WithdrawSuccessDialog.CloseHandler handler) {
    this.mHandler = handler;
    synchronized(this) {
      // Marks only the handler bit, so the next executeBindings sees 0x1 and skips re-attaching
      // listeners, because 0x1 & 0x2 is 0.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the handler property before the rebind is scheduled.
    notifyPropertyChanged(BR.handler);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.brivalio.v.show.ui.dialog.WithdrawSuccessDialog.CloseHandler handler = mHandler;
    // Example: right after construction the flags are 0x2, so both listeners are set; after a
    // later setHandler alone they are 0x1 and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.ivButton.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void onItemClicked(int callbackId, View callbackArg_0) {
    switch (callbackId) {
      case 1: {
        com.brivalio.v.show.ui.dialog.WithdrawSuccessDialog.CloseHandler handler = mHandler;
        if (handler != null) {
          handler.onCloseClick();
        }
        break;
      }
      case 2: {
        com.brivalio.v.show.ui.dialog.WithdrawSuccessDialog.CloseHandler handler = mHandler;
        if (handler != null) {
          handler.onCancelClick();
        }
        break;
      }
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
  flag mapping end*/
}
