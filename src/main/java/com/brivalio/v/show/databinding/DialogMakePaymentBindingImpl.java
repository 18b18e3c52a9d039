/*
 * Fills the payment dialog's view fields from one pass over the layout. It keeps the highlight
 * variable with dirty bits: 0x1 for highlight and 0x2 for a full refresh. Setting highlight stores
 * the value, reports the change and schedules a pass. Each pass takes and clears the bits under
 * the lock.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;

public class DialogMakePaymentBindingImpl extends DialogMakePaymentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts, so mapBindings only fills the id slots below.
    sIncludes = null;
    // Slot 0 is the root. Each id below takes the slot the constructor reads back; for example
    // closeIv is slot 1 and adContainerFly slot 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeIv, 1);
    sViewsWithIds.put(R.id.titleView, 2);
    sViewsWithIds.put(R.id.layTitleIv, 3);
    sViewsWithIds.put(R.id.layTitleTv, 4);
    sViewsWithIds.put(R.id.subContentLay, 5);
    sViewsWithIds.put(R.id.layAmountTv, 6);
    sViewsWithIds.put(R.id.descTv, 7);
    sViewsWithIds.put(R.id.openIv, 8);
    sViewsWithIds.put(R.id.adContainerFly, 9);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogMakePaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus nine views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogMakePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed, so onFieldChange never has anything to handle and answers
    // false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (com.garrilix.common.widget.NumberFlipView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Once mapped, the root's layout tag is cleared. setRootTag then stores this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the full-refresh bit 0x2 rather than adding it. There is no child binding here to
      // invalidate as well.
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
    // Only highlight (id 23) is accepted. Any other id returns false.
    if (BR.highlight == variableId) {
      setHighlight((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHighlight(@Nullable java.lang.Boolean highlight) {
    this.mHighlight = highlight;
    synchronized(this) {
      // Example: after setHighlight(true), the bits are 0x1, and hasPendingBindings answers true
      // until the next pass clears them.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.highlight);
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
      // The bits are copied and cleared together under the lock. A setter running concurrently
      // keeps its bit for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean highlight = mHighlight;
  }

  /**
   * All bits are set at construction. The constructor's invalidateAll at once narrows them to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): highlight
      flag 1 (0x2L): null
  flag mapping end*/
}
