/*
 * Concrete binding for activity_login with no variables and no expressions. Construction maps the
 * root and 23 id-tagged views into a 24-slot array, casts each slot into the superclass
 * constructor, and marks the binding dirty; the later pass in executeBindings only clears
 * mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings all read or write mDirtyFlags
 * under the instance lock.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    // Each view id maps to its slot in the array that mapBindings fills. Slot 0 is the root
    // NestedScrollView, so the ids take slots 1 to 23 and the array size passed below is 24.
    sViewsWithIds.put(R.id.fl_status_bar, 1);
    sViewsWithIds.put(R.id.iv_bg_top, 2);
    sViewsWithIds.put(R.id.v_line_five, 3);
    sViewsWithIds.put(R.id.siv_head_img, 4);
    sViewsWithIds.put(R.id.iv_title, 5);
    sViewsWithIds.put(R.id.tv_money, 6);
    sViewsWithIds.put(R.id.v_line, 7);
    sViewsWithIds.put(R.id.v_line_two, 8);
    sViewsWithIds.put(R.id.tv_new, 9);
    sViewsWithIds.put(R.id.iv_bg, 10);
    sViewsWithIds.put(R.id.tv_btn_jump, 11);
    sViewsWithIds.put(R.id.dctv_first_login, 12);
    sViewsWithIds.put(R.id.tv_tip, 13);
    sViewsWithIds.put(R.id.v_line_three, 14);
    sViewsWithIds.put(R.id.v_line_four, 15);
    sViewsWithIds.put(R.id.iv_badge, 16);
    sViewsWithIds.put(R.id.scl_second_login, 17);
    sViewsWithIds.put(R.id.siv_wechat_login, 18);
    sViewsWithIds.put(R.id.tv_wechat_login, 19);
    sViewsWithIds.put(R.id.gp_second_login, 20);
    sViewsWithIds.put(R.id.cb_agree_protocol, 21);
    sViewsWithIds.put(R.id.tv_protocol_name, 22);
    sViewsWithIds.put(R.id.gp_agree_protocol, 23);
  }

  /**
   * Starts non-zero so hasPendingBindings is true before any pass; the constructor's invalidateAll
   * then sets it to 1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final androidx.core.widget.NestedScrollView scrollRoot;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing observable is tracked. Each cast index must match
    // sViewsWithIds; for example, the first view argument reads bindings[21] because
    // R.id.cb_agree_protocol maps to 21.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
        , (com.garrilix.common.widget.DrawableCenterTextView) bindings[12]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[23]
        , (androidx.constraintlayout.widget.Group) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (android.widget.ImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[17]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
        , (com.hjq.shape.view.ShapeImageView) bindings[18]
        , (com.hjq.shape.view.ShapeTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (com.hjq.shape.view.ShapeTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[8]
        );
    this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
    // The root's tag is cleared, then setRootTag records this binding on root.
    this.scrollRoot.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass through requestRebind.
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
    // Reports true for any variableId and stores nothing, since this binding has no variable
    // fields.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to apply; clearing the flags makes hasPendingBindings return false until
      // the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
