/*
 * Implements the about-us binding: it wires a close action to the ImageView and keeps the vm and
 * click variables. Each setter stores its value, raises a dirty bit (vm 0x1, click 0x2) and
 * requests a rebind. executeBindings swaps the bits out under the lock and attaches the click
 * listener only when the 0x4 bit set by invalidateAll is present. A tap reaches onItemClicked with
 * id 1, which calls closePage on whichever click target is current at that moment.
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

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding implements ClickAspectListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only tv_version is found by id, at slot 2; the root and the ImageView fill slots 0 and 1
    // through the layout's binding tags.
    sViewsWithIds.put(R.id.tv_version, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  /**
   * Built once in the constructor with callback id 1, and the same instance is reattached on every
   * full rebind.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickAspectListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending vm or click bits are replaced by the
      // full-invalidate bit.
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
    // Dispatches by BR id and returns false for any other id, which tells callers the variable
    // does not belong to this layout.
    if (BR.vm == variableId) {
      setVm((com.garrilix.common.destroy.UserMeSettingModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((com.brivalio.v.show.ui.fragment.AboutUsFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.garrilix.common.destroy.UserMeSettingModel vm) {
    this.mVm = vm;
    synchronized(this) {
      // OR keeps other pending bits: if click is already pending, 0x2 | 0x1 gives 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable com.brivalio.v.show.ui.fragment.AboutUsFragment click) {
    this.mClick = click;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.click);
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
    com.garrilix.common.destroy.UserMeSettingModel vm = mVm;
    com.brivalio.v.show.ui.fragment.AboutUsFragment click = mClick;
    if ((dirtyFlags & 0x4L) != 0) {
      // Set only on a full invalidate and not when click changes, because the listener reads
      // mClick at tap time instead of capturing it.
      this.mboundView1.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onItemClicked(int callbackId, View callbackArg_0) {
    switch (callbackId) {
      case 1: {
        // Read fresh on every tap, so replacing or clearing the click target takes effect without
        // a rebind; a null target skips the call.
        com.brivalio.v.show.ui.fragment.AboutUsFragment click = mClick;
        if (click != null) {
          click.closePage();
        }
        break;
      }
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): click
      flag 2 (0x4L): null
  flag mapping end*/
}
