/*
 * Binds the drama detail screen: a FrameLayout root holding three included layouts (gold counter,
 * bottom bar and coin animation), a container, a status bar frame and a pause icon. Two click
 * listeners are built once, attached on a full rebind, and route clicks through onItemClicked to
 * whatever EpisodeSelector is in mClick at that moment. The included bindings are observed as
 * local fields 0 to 2, so their changes set bits in a lock-guarded dirty word. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the includes as well.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.fragment.DPDramaDetailFragment;
import com.brivalio.v.show.viewmodel.DPDramaDetailViewModel;

import unnamed.ClickAspectListener;

public class FragmentDramaDetailBindingImpl extends FragmentDramaDetailBinding implements ClickAspectListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: the root at 0, the includes at 1 to 3 and the views with ids at 4 to 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Each include tag name pairs with a slot and a layout, so slot 2 receives the binding for
    // drama_detail_bottom.
    sIncludes.setIncludes(0,
    new String[] {"top_gold_yb", "drama_detail_bottom", "add_money_anim"},
    new int[] {1, 2, 3},
    new int[] {R.layout.top_gold_yb, R.layout.drama_detail_bottom, R.layout.add_money_anim});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_container, 4);
    sViewsWithIds.put(R.id.iv_pause, 5);
    sViewsWithIds.put(R.id.fl_status_bar, 6);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
    /**
     * Created in the constructor and never replaced, so executeBindings can reattach the same
     * objects.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

  public FragmentDramaDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentDramaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three is the number of observed local fields, one per included binding, which matches the
    // ids that onFieldChange accepts.
    super(bindingComponent, root, 3
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[6]
        , (com.brivalio.v.show.databinding.AddMoneyAnimBinding) bindings[3]
        , (com.brivalio.v.show.databinding.DramaDetailBottomBinding) bindings[2]
        , (com.brivalio.v.show.databinding.TopGoldYbBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        );
    // Registers this binding as the container of each include, so their rebinds run as part of
    // this one.
    setContainedBinding(this.includeTopGold);
    setContainedBinding(this.includeBottom);
    setContainedBinding(this.includeAddMoney);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
      mCallback1 = new ClickAspectListener(this, 1);
      mCallback2 = new ClickAspectListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the "all" bit, and it is the only bit executeBindings checks when deciding
        // whether to attach the click listeners.
        mDirtyFlags = 0x10L;
    }
    // Each include is invalidated too; otherwise its own flags would stay clear and it would skip
    // its pass.
    includeTopGold.invalidateAll();
    includeBottom.invalidateAll();
    includeAddMoney.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The binding is pending if it or any include has work; the include checks run only when its
    // own flags are zero.
    return includeTopGold.hasPendingBindings() || includeBottom.hasPendingBindings() || includeAddMoney.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.click == variableId) {
      // A value of the wrong type throws ClassCastException here; unknown ids fall through and
      // return false.
      setClick((DPDramaDetailFragment.EpisodeSelector) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((DPDramaDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
      // Forwarding gives the includes the same owner for any lifecycle-aware data they observe.
      includeTopGold.setLifecycleOwner(lifecycleOwner);
      includeBottom.setLifecycleOwner(lifecycleOwner);
      includeAddMoney.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setClick(@Nullable DPDramaDetailFragment.EpisodeSelector Click) {
    // The listeners read mClick when clicked, so a new handler needs no rebind.
    this.mClick = Click;
  }
  @Override
  public void setViewModel(@Nullable DPDramaDetailViewModel ViewModel) {
    // No expression in the layout reads the view model; it is only kept for getViewModel.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Fields 0 to 2 are the included bindings; only their "all" change counts.
    if (localFieldId <= 2 && fieldId == BR._all) {
        synchronized(this) {
            // Example: a change reported by includeBottom (field 1) sets 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Listeners are set only after invalidateAll. A pass triggered by an include change alone, for
    // example with flags 0x2, leaves them untouched.
    if ((dirtyFlags & 0x10L) != 0) {
        this.ivPause.setOnClickListener(mCallback1);
        this.includeBottom.getRoot().setOnClickListener(mCallback2);
    }
    // Runs each include's pending bindings now, in step with this pass.
    executeBindingsOn(includeTopGold);
    executeBindingsOn(includeBottom);
    executeBindingsOn(includeAddMoney);
  }
  /**
   * Id 1 (the pause icon) calls resumeIfNeeded, id 2 (the bottom bar) calls showSelector. With a
   * null handler or an unknown id, nothing happens.
   */
  @Override
  public final void onItemClicked(int i, View v){
    DPDramaDetailFragment.EpisodeSelector click = mClick;
    if (click == null) {
        return;
    }
    switch (i) {
        case 1:
            click.resumeIfNeeded();
            break;
        case 2:
            click.showSelector();
            break;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeTopGold
      flag 1 (0x2L): includeBottom
      flag 2 (0x4L): includeAddMoney
      flag 4 (0x10L): all
      flag mapping end*/
}
