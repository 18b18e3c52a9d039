/*
 * Concrete binding for fragment_dpdrama_video3. The public constructor maps the inflated tree into
 * a seven-slot array keyed by sViewsWithIds. The private constructor passes those slots to the
 * base class and then calls invalidateAll to schedule one rebind. The layout has no expressions,
 * so executeBindings only clears mDirtyFlags and setFragment keeps nothing. The flag still lets
 * hasPendingBindings report true until that first pass runs.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;
import com.brivalio.v.show.ShowViewIds;
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaVideoFragment3;

public class FragmentDpdramaVideo3BindingImpl extends FragmentDpdramaVideo3Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, and the views with ids take slots 1 to 6. For example, lwv_lastwatch
    // goes to slot 4, which the private constructor casts to LastWatchView for lwvLastwatch.
    // Adding a view here means raising the count of 7 passed to mapBindings.
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.indicator, 2);
    sViewsWithIds.put(R.id.vp_fragment, 3);
    sViewsWithIds.put(R.id.lwv_lastwatch, 4);
    sViewsWithIds.put(R.id.zjyjl, 5);
    sViewsWithIds.put(R.id.mkgg, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentDpdramaVideo3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentDpdramaVideo3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
        , (com.brivalio.v.show.ui.view.LastWatchView) bindings[4]
        , (com.brivalio.v.show.ui.view.MkggView) bindings[6]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        , (com.brivalio.v.show.ui.view.ZjyjlView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag links the root view back to this binding so a later
    // bind call on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag this binding sets, and any nonzero value makes hasPendingBindings
        // return true. The field starts at all ones, but the constructor's call here replaces that
        // with 0x2.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller this layout declares no such variable.
    if (ShowViewIds.FRAGMENT == variableId) {
      setFragment((DPDramaVideoFragment3) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable DPDramaVideoFragment3 Fragment) {
    // No expression in the layout reads the fragment.
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view reads a variable, so clearing the flag is the whole pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
