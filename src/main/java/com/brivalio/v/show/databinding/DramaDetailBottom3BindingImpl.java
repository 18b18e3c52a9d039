/*
 * Concrete binding for drama_detail_bottom3 that holds the root LinearLayout and the title and
 * episode TextViews, plus a controller variable that is stored but never applied to any view.
 * Views are located through the id table. setController records the controller and raises dirty
 * flag 0x1, and invalidateAll raises 0x2. executeBindings clears both without writing to any view,
 * so a rebind changes nothing on screen.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;

public class DramaDetailBottom3BindingImpl extends DramaDetailBottom3Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tv_title takes slot 1 and tv_episode slot 2; slot 0 is the root.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_episode, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DramaDetailBottom3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DramaDetailBottom3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is crossed: the parent's first view argument is tvEpisode, so it receives
    // bindings[2], and tvTitle receives bindings[1].
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only BR.controller is accepted; any other id returns false and leaves the binding unchanged.
    if (BR.controller == variableId) {
      setController((com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setController(@Nullable com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller controller) {
    this.mController = controller;
    synchronized(this) {
      // OR-ed in, so a controller change does not clear a pending full-invalidate bit 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.controller);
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
    com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller controller = mController;
  }

  /**
   * Every bit is set at first; the constructor's invalidateAll then narrows the value to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): controller
      flag 1 (0x2L): null
  flag mapping end*/
}
