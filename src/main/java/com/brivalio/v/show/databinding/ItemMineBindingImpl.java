/*
 * Shows one MineBean.MineItem in a row: an image, a text, a cache-size text, a notice view and a
 * checkbox. setItem, called directly or through setVariable with BR.item, stores the item, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock, and if either bit was set it reads the item's getters and pushes
 * text, visibility, checked state and the image into the views. A null item leaves the texts null,
 * hides the optional views and unchecks the box.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;

public class ItemMineBindingImpl extends ItemMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the checkbox has an id, so mapBindings fills slots 1 to 4 without this table.
    sViewsWithIds.put(R.id.cb_btn, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.view.View mboundView4;

  public ItemMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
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
    // Any other id returns false, which tells the caller this binding has no such variable.
    if (BR.item == variableId) {
      setItem((com.garrilix.common.bean.MineBean.MineItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.garrilix.common.bean.MineBean.MineItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    // The rebind happens whether or not the item changed, so setting the same item again still
    // triggers a full pass.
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
    com.garrilix.common.bean.MineBean.MineItem item = mItem;
    // Mask 0x3 covers both bits. After construction the flags are 0x2, and a setItem before the
    // pass makes them 0x3; either way the block runs.
    if ((dirtyFlags & 0x3L) != 0) {
      String text = item != null ? item.getText() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
      String cacheSize = item != null ? item.getCacheSize() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cacheSize);
      // A null item or a null id gives 0, which matches neither 22 nor 102, so both id-dependent
      // views are hidden.
      int id = item != null && item.getId() != null ? item.getId() : 0;
      this.mboundView3.setVisibility(id == 22 ? View.VISIBLE : View.GONE);
      // safeUnbox turns a null Boolean into false, so a missing notice hides the view instead of
      // throwing.
      this.mboundView4.setVisibility(item != null && androidx.databinding.ViewDataBinding.safeUnbox(item.getNotice()) ? View.VISIBLE : View.GONE);
      this.cbBtn.setVisibility(id == 102 ? View.VISIBLE : View.GONE);
      this.cbBtn.setChecked(item != null && androidx.databinding.ViewDataBinding.safeUnbox(item.getOpenBgMusic()));
      unnamed.ImageLoader.loadImage(this.mboundView1, item != null ? item.getImg() : null, null);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
