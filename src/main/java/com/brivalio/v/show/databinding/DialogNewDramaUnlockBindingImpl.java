/*
 * Connects the unlock dialog's five tappable views to the click proxy. The views are mapped once.
 * The first pass after invalidateAll gives each tappable view its own listener, with ids 1 to 5.
 * Every tap lands in onItemClicked, which reads the current proxy and calls the matching action.
 * Setting the proxy marks bit 0x1 and schedules a pass. Because listeners look the proxy up when
 * tapped, a new proxy takes effect from the next tap.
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

public class DialogNewDramaUnlockBindingImpl extends DialogNewDramaUnlockBinding implements ClickAspectListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The close image, mboundView1, has no id here. It still fills slot 1 through its binding tag
    // in the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.riv_cover, 2);
    sViewsWithIds.put(R.id.tv_drama_title, 3);
    sViewsWithIds.put(R.id.tv_header_title, 4);
    sViewsWithIds.put(R.id.tv_header_desc, 5);
    sViewsWithIds.put(R.id.iv_unlock_now_header, 6);
    sViewsWithIds.put(R.id.tv_unlock_now, 7);
    sViewsWithIds.put(R.id.tv_unlock_price, 8);
    sViewsWithIds.put(R.id.tv_unlock_hint, 9);
    sViewsWithIds.put(R.id.btn_activate_membership, 10);
    sViewsWithIds.put(R.id.btn_watch_now_ad, 11);
    sViewsWithIds.put(R.id.btn_watch_now_ad2, 12);
    sViewsWithIds.put(R.id.btn_header, 13);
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
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback5;

  public DialogNewDramaUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: the root, the close image and twelve views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogNewDramaUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in field order. For example, slot 10 is the activate-membership button,
    // 13 the header button, and 11 and 12 the two watch-ad buttons.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (com.garrilix.common.widget.RoundedImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The close image has no public field. It is kept only so that a listener can be set on it.
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickAspectListener(this, 1);
    mCallback2 = new ClickAspectListener(this, 2);
    mCallback3 = new ClickAspectListener(this, 3);
    mCallback4 = new ClickAspectListener(this, 4);
    mCallback5 = new ClickAspectListener(this, 5);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-refresh bit. A proxy change alone (0x1) never resets the listeners,
      // since they already look the proxy up when tapped.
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
    // clickProxy is id 20. Any other id is refused with false.
    if (BR.clickProxy == variableId) {
      setClickProxy((com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.UnlockActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickProxy(@Nullable com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.UnlockActions clickProxy) {
    this.mClickProxy = clickProxy;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickProxy);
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
    com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.UnlockActions clickProxy = mClickProxy;
    // Example: setClickProxy after the first pass leaves bits 0x1, and 0x1 & 0x2 is 0, so the
    // listeners stay as they were. They are set only when 0x2 is present.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.btnActivateMembership.setOnClickListener(mCallback2);
      this.btnWatchNowAd.setOnClickListener(mCallback3);
      this.btnWatchNowAd2.setOnClickListener(mCallback4);
      this.btnHeader.setOnClickListener(mCallback5);
    }
  }

  @Override
  public final void onItemClicked(int callbackId, View callbackArg_0) {
    // Each case reads mClickProxy afresh, so a proxy swapped in after binding is the one used.
    // While it is null, the tap is ignored.
    switch (callbackId) {
      case 1: {
        com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.UnlockActions clickProxy = mClickProxy;
        if (clickProxy != null) {
          clickProxy.onClose();
        }
        break;
      }
      case 2: {
        com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.UnlockActions clickProxy = mClickProxy;
        if (clickProxy != null) {
          clickProxy.onActivateMembership();
        }
        break;
      }
      case 3: {
        com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.UnlockActions clickProxy = mClickProxy;
        if (clickProxy != null) {
          clickProxy.onWatchAd();
        }
        break;
      }
      // Both watch-ad buttons, ids 3 and 4, lead to the same onWatchAd action.
      case 4: {
        com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.UnlockActions clickProxy = mClickProxy;
        if (clickProxy != null) {
          clickProxy.onWatchAd();
        }
        break;
      }
      case 5: {
        com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.UnlockActions clickProxy = mClickProxy;
        if (clickProxy != null) {
          clickProxy.onModeSwitch();
        }
        break;
      }
    }
  }

  /**
   * All bits start set. The constructor's invalidateAll replaces them with 0x2 before the first
   * pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickProxy
      flag 1 (0x2L): null
  flag mapping end*/
}
