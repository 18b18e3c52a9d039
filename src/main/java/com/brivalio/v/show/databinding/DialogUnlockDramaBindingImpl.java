/*
 * Drives the unlock dialog: it finds the root, a close image without an id and four id'd children,
 * wires click listeners to the close image and the watch-video button, and shows or hides the ad
 * container from showAd. Each setter stores its value, sets its dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the lock and touches only the views whose
 * bits are set. Clicks go through onItemClicked, which reads the current actions at click time.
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

public class DialogUnlockDramaBindingImpl extends DialogUnlockDramaBinding implements ClickAspectListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 5 hold the id'd children; slot 1 is the close image, found without an id, and
    // slot 0 is the root.
    sViewsWithIds.put(R.id.tv_unlock_count, 2);
    sViewsWithIds.put(R.id.tv_tip, 3);
    sViewsWithIds.put(R.id.btn_watch_video, 4);
    sViewsWithIds.put(R.id.ad_container, 5);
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

  public DialogUnlockDramaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 6 spans slots 0 through 5, so it must grow if another bound view is added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogUnlockDramaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickAspectListener(this, 1);
    // Ids 1 and 2 are the cases onItemClicked switches on: 1 for the close image, 2 for the
    // watch-video button.
    mCallback2 = new ClickAspectListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4L is the full-rebind bit: only it makes executeBindings attach the click listeners, and
      // it also refreshes ad visibility.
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
    // Ids other than actions and showAd are left alone and reported as not set.
    if (BR.actions == variableId) {
      setActions((com.brivalio.v.show.ui.dialog.DramaUnlockDialog.DialogActions) variable);
    }
    else if (BR.showAd == variableId) {
      setShowAd((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActions(@Nullable com.brivalio.v.show.ui.dialog.DramaUnlockDialog.DialogActions actions) {
    this.mActions = actions;
    synchronized(this) {
      // A change to actions alone matches neither mask in executeBindings, so no view is touched;
      // new actions still take effect because clicks read mActions when they happen.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.actions);
    super.requestRebind();
  }

  @Override
  public void setShowAd(@Nullable java.lang.Boolean showAd) {
    this.mShowAd = showAd;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showAd);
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
    // actions is read here but not used in the view updates below; clicks fetch mActions
    // themselves.
    com.brivalio.v.show.ui.dialog.DramaUnlockDialog.DialogActions actions = mActions;
    java.lang.Boolean showAd = mShowAd;
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.btnWatchVideo.setOnClickListener(mCallback2);
    }
    // Mask 0x6L runs this after a full rebind or a showAd change: setShowAd(true) sets 0x2L, 0x2L
    // & 0x6L is non-zero, and the container becomes VISIBLE, while a null showAd unboxes to false
    // and gives GONE.
    if ((dirtyFlags & 0x6L) != 0) {
      this.adContainer.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(showAd) ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public final void onItemClicked(int callbackId, View callbackArg_0) {
    // Unknown ids fall through the switch and are ignored; a null mActions also makes a known id a
    // no-op.
    switch (callbackId) {
      case 1: {
        com.brivalio.v.show.ui.dialog.DramaUnlockDialog.DialogActions actions = mActions;
        if (actions != null) {
          actions.onCloseClick();
        }
        break;
      }
      case 2: {
        com.brivalio.v.show.ui.dialog.DramaUnlockDialog.DialogActions actions = mActions;
        if (actions != null) {
          actions.onWatchVideoClick();
        }
        break;
      }
    }
  }

  /**
   * The constructor's invalidateAll runs after this initializer and narrows the value to 0x4L.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): actions
      flag 1 (0x2L): showAd
      flag 2 (0x4L): null
  flag mapping end*/
}
