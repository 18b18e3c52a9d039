/*
 * Binds the red-packet dialog's views to four variables: a load result, a retry callback, a click
 * handler and an ad-entry switch. Each setter stores its value, sets one dirty bit and asks for a
 * rebind. executeBindings later takes and clears the bits under the lock, and updates only the
 * views whose bit, or the all-views bit 0x20, is set. The included default page is a child
 * binding: its error text and retry callback come from here, and its pending work counts as this
 * binding's. Close and take taps both reach onItemClicked, which forwards them to the current
 * handler.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;
import com.garrilix.common.bean.drama.DramaCircleRedBean;
import com.garrilix.common.network.ResultState;
import com.garrilix.common.network.Retryable;
import com.garrilix.common.network.Status;

import unnamed.ClickAspectListener;

public class DialogDramaCircleRedBindingImpl extends DialogDramaCircleRedBinding implements ClickAspectListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten binding slots. Slot 0 is the root, and the included default page goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0,
    new String[] {"layout_default_page"},
    new int[] {1},
    new int[] {R.layout.layout_default_page});
    // Views with ids but no expressions take slots 2 to 9. The constructor casts these slots to
    // the fields it passes to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_iv, 2);
    sViewsWithIds.put(R.id.tv_tap_text_one, 3);
    sViewsWithIds.put(R.id.tv_tap_text_two, 4);
    sViewsWithIds.put(R.id.tv_max_gold, 5);
    sViewsWithIds.put(R.id.tv_desc, 6);
    sViewsWithIds.put(R.id.progress_bar, 7);
    sViewsWithIds.put(R.id.tv_progress, 8);
    sViewsWithIds.put(R.id.btn_take, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public DialogDramaCircleRedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and fills a 10-entry array by the slot numbers above. The
    // private constructor then unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogDramaCircleRedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields. Field 0 is the included page, watched through
    // onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]);
    // Ties the included page to this binding, so the child's rebind requests go through this one.
    setContainedBinding(this.contentBinding);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's layout tag is no longer needed once mapped. setRootTag then stores this binding
    // on the root so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickAspectListener(this, 1);
    mCallback2 = new ClickAspectListener(this, 2);
    // Marks everything dirty, so the first pass sets every view, including both click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 means all views. Every mask in executeBindings contains it, so after this call all
      // four branches run.
      mDirtyFlags = 0x20L;
    }
    // The child is invalidated too, so its own views refresh in the next pass.
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change inside the included page also counts as pending here, even with no bit set
    // in this binding.
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id this layout does not declare, so the caller knows the value was
    // ignored. A value of the wrong type fails the cast instead.
    boolean variableSet = true;
    if (BR.resource == variableId) {
      setResource((ResultState<DramaCircleRedBean>) variable);
    }
    else if (BR.callback == variableId) {
      setCallback((Retryable) variable);
    }
    else if (BR.handler == variableId) {
      setHandler((com.brivalio.v.show.ui.dialog.DramaCircleRedDialog.ClickHandler) variable);
    }
    else if (BR.showAdEntry == variableId) {
      setShowAdEntry((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResource(@Nullable ResultState<DramaCircleRedBean> resource) {
    this.mResource = resource;
    synchronized(this) {
      // The bit is ORed in under the lock. Several setters called before a pass all keep their
      // bits until executeBindings clears them.
      mDirtyFlags |= 0x2L;
    }
    // Observers of this binding hear of the change first. requestRebind then schedules
    // executeBindings rather than running it now.
    notifyPropertyChanged(BR.resource);
    super.requestRebind();
  }

  @Override
  public void setCallback(@Nullable Retryable callback) {
    this.mCallback = callback;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.callback);
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable com.brivalio.v.show.ui.dialog.DramaCircleRedDialog.ClickHandler handler) {
    this.mHandler = handler;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  public void setShowAdEntry(@Nullable Boolean showAdEntry) {
    this.mShowAdEntry = showAdEntry;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.showAdEntry);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    contentBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included page, is observed. Any other field id is reported as
    // unhandled.
    switch (localFieldId) {
      case 0 :
        return onChangeContentBinding((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeContentBinding(com.garrilix.common.databinding.LayoutDefaultPageBinding ContentBinding, int fieldId) {
    // Only a whole-object change of the included binding, BR._all, sets bit 0x1 and returns true
    // to ask for a rebind. A single-property change returns false.
    if (fieldId == BR._all) {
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
      // The bits are copied and cleared in one locked step. A setter that runs during the pass
      // then marks a new rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResultState<DramaCircleRedBean> resource = mResource;
    Retryable callback = mCallback;
    // safeUnbox turns a null Boolean into false, so the take button stays hidden until showAdEntry
    // is set.
    boolean showAdEntry = androidx.databinding.ViewDataBinding.safeUnbox(mShowAdEntry);
    // The error page shows the message of a failed load (and hides itself otherwise).
    if ((dirtyFlags & 0x22L) != 0) {
      // Example: setResource sets 0x2, and 0x2 & 0x22 is nonzero. A resource in ERROR status
      // passes its message, while any other status or a null resource passes null.
      this.contentBinding.setErrorDescription(resource != null && resource.getStatus() == Status.ERROR ? resource.getMessage() : null);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      // 0x24 is the callback bit plus the all-views bit. The retry callback is handed down to the
      // included page.
      this.contentBinding.setCallback(callback);
    }
    // The take button plays a reward video, so it shows only where ads are shown.
    if ((dirtyFlags & 0x30L) != 0) {
      // Example: setShowAdEntry(true) sets 0x10, 0x10 & 0x30 is nonzero, and the button becomes
      // visible. setShowAdEntry(null) hides it.
      this.btnTake.setVisibility(showAdEntry ? View.VISIBLE : View.GONE);
    }
    // Listeners are set only on a full refresh. They look up mHandler at click time, so a later
    // setHandler takes effect without setting them again.
    if ((dirtyFlags & 0x20L) != 0) {
      this.closeIv.setOnClickListener(mCallback1);
      this.btnTake.setOnClickListener(mCallback2);
    }
    // Runs the included page's pending bindings after its variables were set above, so the page
    // shows them in this same pass.
    executeBindingsOn(contentBinding);
  }

  @Override
  public final void onItemClicked(int callbackId, View callbackArg_0) {
    // The handler is read at click time. With none set, taps on both views are ignored.
    com.brivalio.v.show.ui.dialog.DramaCircleRedDialog.ClickHandler handler = mHandler;
    if (handler == null) {
      return;
    }
    switch (callbackId) {
      case 1: {
        handler.onCloseClick();
        break;
      }
      case 2: {
        handler.onTakeClick();
        break;
      }
    }
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces this with 0x20 before any
   * pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): contentBinding
      flag 1 (0x2L): resource
      flag 2 (0x4L): callback
      flag 3 (0x8L): handler
      flag 4 (0x10L): showAdEntry
      flag 5 (0x20L): null
  flag mapping end*/
}
