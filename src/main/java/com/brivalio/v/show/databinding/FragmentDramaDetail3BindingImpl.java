/*
 * Concrete binding for fragment_drama_detail3. The public constructor maps twelve slots, including
 * the included bottom binding. The private constructor clears the view tags, registers bottom as a
 * contained binding, makes three click listeners and schedules a full rebind. setController marks
 * the controller flag. executeBindings then uses mDirtyFlags to choose which steps to apply, and
 * always finishes by running the bottom binding's pending work. Clicks come back through
 * onItemClicked, which looks up the current controller each time, so a controller set after the
 * listeners were attached is still the one called.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;
import com.brivalio.v.show.ShowViewIds;
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3;
import com.brivalio.v.show.viewmodel.DPDramaDetailViewModel3;

import unnamed.ClickAspectListener;

public class FragmentDramaDetail3BindingImpl extends FragmentDramaDetail3Binding implements ClickAspectListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The 12 matches the slot count given to mapBindings. Slot 0, the root, contains the include
    // whose binding goes to slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
    new String[] {"drama_detail_bottom3"},
    new int[] {4},
    new int[] {R.layout.drama_detail_bottom3});
    sViewsWithIds = new SparseIntArray();
    // The views with ids take slots 5 to 11. Slots 1 to 3 have no entry here because those views
    // are found through the tags data binding gives to views with expressions.
    sViewsWithIds.put(R.id.statusBar, 5);
    sViewsWithIds.put(R.id.state, 6);
    sViewsWithIds.put(R.id.fl_container, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(R.id.fl_status_bar, 9);
    sViewsWithIds.put(R.id.mkgg, 10);
    sViewsWithIds.put(R.id.tv_debug, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

  public FragmentDramaDetail3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Every slot index used in the private constructor has to stay below the 12 passed here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentDramaDetail3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: slot 0 of the observed fields is the bottom binding, which
    // onFieldChange handles as case 0.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[3]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[9]
        , (com.brivalio.v.show.databinding.DramaDetailBottom3Binding) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.brivalio.v.show.ui.view.MkggView) bindings[10]
        , (com.drake.statelayout.StateLayout) bindings[6]
        , (com.garrilix.common.widget.StatusBarHeightView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        );
    this.button.setTag(null);
    // Registers the included binding with this one, so changes in bottom reach onFieldChange and
    // its rebinds follow this binding's rebinds.
    setContainedBinding(this.bottom);
    this.imageView.setTag(null);
    this.appCompatImageView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
      mCallback2 = new ClickAspectListener(this, 2);
      mCallback3 = new ClickAspectListener(this, 3);
      mCallback1 = new ClickAspectListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the 'all' flag. It makes the next executeBindings attach the click listeners and
        // push the controller to bottom, and it also invalidates the included binding.
        mDirtyFlags = 0x8L;
    }
    bottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work still waiting in the included binding counts as pending here as well.
    if (bottom.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (ShowViewIds.CONTROLLER == variableId) {
      setController((DPDramaDetailFragment3.Controller) variable);
    }
    else if (ShowViewIds.VIEW_MODEL == variableId) {
      setViewModel((DPDramaDetailViewModel3) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
      // Forwards the same owner so LiveData in the included layout is observed with this
      // fragment's lifecycle.
      this.bottom.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setController(@Nullable DPDramaDetailFragment3.Controller Controller) {
    this.mController = Controller;
    synchronized(this) {
        // Marking 0x2 makes the next pass run only the 0xa branch. For example, after setup the
        // flags are 0, a setController call makes them 0x2, and 0x2 & 0xa is nonzero while 0x2 &
        // 0x8 is zero, so bottom gets the controller but the listeners are not attached again.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ShowViewIds.CONTROLLER);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable DPDramaDetailViewModel3 ViewModel) {
    // No expression in the layout reads the view model; it is only kept for getViewModel.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the bottom binding registered by setContainedBinding.
            return onChangeIncludedBottom((com.brivalio.v.show.databinding.DramaDetailBottom3Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedBottom(com.brivalio.v.show.databinding.DramaDetailBottom3Binding Bottom, int fieldId) {
    // Only a change reported as ShowViewIds.ALL marks flag 0x1 and asks for a rebind. Any other
    // field id returns false and leaves the flags unchanged.
    if (fieldId == ShowViewIds.ALL) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes the flags and clears them under the same lock, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing them.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller controller = mController;
    // Listeners are attached only on a full invalidation. The callbacks are final, so attaching
    // them once is enough.
    if ((dirtyFlags & 0x8L) != 0) {
        this.button.setOnClickListener(mCallback3);
        this.imageView.setOnClickListener(mCallback1);
        this.appCompatImageView.setOnClickListener(mCallback2);
    }
    // 0xa is 0x8 | 0x2, so this branch runs both on the first full pass and after any controller
    // change.
    if ((dirtyFlags & 0xaL) != 0) {
        this.bottom.setController(controller);
    }
    // Runs the included binding's pending work after its controller has been updated.
    executeBindingsOn(bottom);
  }
  /**
   * Ids 1, 2 and 3 come from the listeners made in the constructor: imageView calls showSelectDialog,
   * appCompatImageView calls onCloseClick and button calls onBtn1Click. With a null
   * controller or an unknown id, nothing happens.
   */
  @Override
  public final void onItemClicked(int i, View v){
    boolean androidDatabindingViewDataBindingSafeUnboxMControllerNonNull = false;
    com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller androidDatabindingViewDataBindingSafeUnboxMController = null;
    boolean androidDatabindingViewDataBindingSafeUnboxMControllerNonNull2 = false;
    com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller androidDatabindingViewDataBindingSafeUnboxMController2 = null;
    boolean androidDatabindingViewDataBindingSafeUnboxMControllerNonNull5 = false;
    com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller androidDatabindingViewDataBindingSafeUnboxMController5 = null;


    switch (i) {
        case 3: {
            // read controller
            androidDatabindingViewDataBindingSafeUnboxMController5 = mController;
            // read controller != null
            androidDatabindingViewDataBindingSafeUnboxMControllerNonNull5 = (androidDatabindingViewDataBindingSafeUnboxMController5) != (null);
            if(androidDatabindingViewDataBindingSafeUnboxMControllerNonNull5) {
                // read controller.onBtn1Click()
                androidDatabindingViewDataBindingSafeUnboxMController5.onBtn1Click();
            }

            break;
        }
        case 2: {
            // read controller
            androidDatabindingViewDataBindingSafeUnboxMController2 = mController;
            // read controller != null
            androidDatabindingViewDataBindingSafeUnboxMControllerNonNull2 = (androidDatabindingViewDataBindingSafeUnboxMController2) != (null);
            if(androidDatabindingViewDataBindingSafeUnboxMControllerNonNull2) {
                // read controller.onCloseClick()
                androidDatabindingViewDataBindingSafeUnboxMController2.onCloseClick();
            }

            break;
        }
        case 1: {
            // read controller
            androidDatabindingViewDataBindingSafeUnboxMController = mController;
            // read controller != null
            androidDatabindingViewDataBindingSafeUnboxMControllerNonNull = (androidDatabindingViewDataBindingSafeUnboxMController) != (null);
            if(androidDatabindingViewDataBindingSafeUnboxMControllerNonNull) {
                // read controller.showSelectDialog()
                androidDatabindingViewDataBindingSafeUnboxMController.showSelectDialog();
            }

            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bottom
      flag 1 (0x2L): controller
      flag 3 (0x8L): all
      flag mapping end*/
}
