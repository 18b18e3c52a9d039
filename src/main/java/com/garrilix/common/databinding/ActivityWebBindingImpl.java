/*
 * Binds the web page layout. mapBindings places its views and three included bindings into slots.
 * Each setter stores its value, sets one bit of mDirtyFlags and schedules a rebind, and
 * executeBindings then pushes errorDes and callback into the default page before running the
 * included bindings. Invalidation, pending checks and the lifecycle owner are passed on to the
 * included bindings as well.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.garrilix.common.network.Retryable;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.common.BR;
import com.garrilix.common.R;

public class ActivityWebBindingImpl extends ActivityWebBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 2 and 4 to 6 are the views with ids, 1, 3 and 7 are the
        // included bindings, and 8 is the view holding the default page include.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Each entry names a host slot, the layout included there and the slot for its binding:
        // the root holds include_background in 1, and fl_translucent holds the title bar in 3.
        sIncludes.setIncludes(0,
                new String[]{"include_background"},
                new int[]{1},
                new int[]{R.layout.include_background});
        sIncludes.setIncludes(2,
                new String[]{"include_title_bar"},
                new int[]{3},
                new int[]{R.layout.include_title_bar});
        sIncludes.setIncludes(8,
                new String[]{"layout_default_page"},
                new int[]{7},
                new int[]{R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_translucent, 2);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.web_view, 6);
    }

    /**
     * One bit per variable in declaration order, then 0x8 for a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (IncludeBackgroundBinding) bindings[1]
                , (FrameLayout) bindings[2]
                , (IncludeTitleBarBinding) bindings[3]
                , (LinearLayout) bindings[4]
                , (ProgressBar) bindings[5]
                , (JLWebView) bindings[6]
                , (LayoutDefaultPageBinding) bindings[7]
        );
        // Makes this binding the container of each included one, so their rebind requests go
        // through it.
        setContainedBinding(this.includeBackground);
        setContainedBinding(this.includeTitleBar);
        setContainedBinding(this.defaultPage);
        ((View) bindings[0]).setTag(null);
        // Tags root with this binding so it can be found from the view later; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone marks everything dirty, because the masks that executeBindings tests all
            // include that bit.
            mDirtyFlags = 0x8L;
        }
        includeBackground.invalidateAll();
        includeTitleBar.invalidateAll();
        defaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBackground.hasPendingBindings()) {
            return true;
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so a caller setting a variable by id learns that this layout
        // lacks it; a value of the wrong type throws at the cast.
        if (BR.errorDes == variableId) {
            setErrorDes((String) variable);
        } else if (BR.callback == variableId) {
            setCallback((Retryable) variable);
        } else if (BR.isTransparent == variableId) {
            setIsTransparent((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setErrorDes(@Nullable String errorDes) {
        this.errorDes = errorDes;
        synchronized (this) {
            // Sets only this variable's bit, so the next pass updates only what depends on
            // errorDes.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself, then schedules executeBindings instead of
        // running it now, so several setters in a row cost one pass.
        notifyPropertyChanged(BR.errorDes);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable Retryable callback) {
        this.callback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setIsTransparent(@Nullable Boolean isTransparent) {
        this.isTransparent = isTransparent;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isTransparent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBackground.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the mask under the lock, so a setter that runs during this pass leaves
        // its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String errorDes = this.errorDes;
        com.garrilix.common.network.Retryable callback = this.callback;
        // 0x9 means errorDes or a full invalidate. After construction the mask is 0x8, so both
        // blocks run. After only setErrorDes the mask is 0x1, and 0x1 & 0xa is 0, so callback is
        // skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            this.defaultPage.setErrorDescription(errorDes);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.defaultPage.setCallback(callback);
        }
        executeBindingsOn(includeBackground);
        executeBindingsOn(includeTitleBar);
        executeBindingsOn(defaultPage);
    }
}
