/*
 * Concrete binding for add_money_anim with no variables. mapBindings fills a nine-slot array from
 * the root and sViewsWithIds, the private constructor hands each slot to the superclass by
 * position, and binding passes only clear mDirtyFlags.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public class AddMoneyAnimBindingImpl extends AddMoneyAnimBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    // Slot 0 is addAnimLay, the layout root, so the id-mapped views take slots 1 to 8.
    sViewsWithIds.put(R.id.addAnimContentLay, 1);
    sViewsWithIds.put(R.id.tipsTextTv, 2);
    sViewsWithIds.put(R.id.animRedLay, 3);
    sViewsWithIds.put(R.id.addImageIv, 4);
    sViewsWithIds.put(R.id.addGoldTv, 5);
    sViewsWithIds.put(R.id.animYbLay, 6);
    sViewsWithIds.put(R.id.addYbImageIv, 7);
    sViewsWithIds.put(R.id.addYbTv, 8);
  }

  /**
   * Non-zero from the start, so a pass is pending until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public AddMoneyAnimBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AddMoneyAnimBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots map to fields by position, not by name. goldAddText gets bindings[5], the addGoldTv
    // view, and animRedIcon gets bindings[4], the addImageIv view; bindings[2] fills the ninth
    // parameter.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    // addAnimLay is bindings[0], the root passed in second position above.
    this.addAnimLay.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests its first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variableId and stores nothing, because this binding has no variable fields.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to apply; clearing the flags ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
