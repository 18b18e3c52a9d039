/*
 * Binds the About-us layout. The constructor maps its views and included layouts into slots, and
 * each setter stores its variable, sets a dirty bit and requests a rebind. executeBindings later
 * reads the bits, pushes only changed values into the default-page binding, and then lets both
 * included bindings run their own pending work.
 */
package com.garrilix.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.BR;
import com.garrilix.common.databinding.IncludeBackgroundBinding;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.Retryable;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.setting.R;

public class FragmentWebAboutUsBindingImpl extends FragmentWebAboutUsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 root, 1 status include, 2 progress bar, 3 web view, 4
        // default-page container and 5 default-page include. setIncludes says which slot holds
        // each included binding within its parent view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"include_background"},
                new int[]{1},
                new int[]{R.layout.include_background});
        sIncludes.setIncludes(4,
                new String[]{"layout_default_page"},
                new int[]{5},
                new int[]{R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_load, 2);
        sViewsWithIds.put(R.id.jl_web_view, 3);
    }

    /**
     * One bit per variable in declaration order, then 0x4 for a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public FragmentWebAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentWebAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (IncludeBackgroundBinding) bindings[1]
                , (ProgressBar) bindings[2]
                , (JLWebView) bindings[3]
                , (LayoutDefaultPageBinding) bindings[5]
        );
        // Registering the included bindings makes their rebind requests go through this binding.
        setContainedBinding(this.includeStatus);
        setContainedBinding(this.defaultPage);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[4]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 alone, rather than OR-ing it in, is enough, because 0x4 already makes
            // executeBindings push every variable.
            mDirtyFlags = 0x4L;
        }
        includeStatus.invalidateAll();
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
        // Pending work in either included binding counts too, since their views are part of this
        // page.
        return includeStatus.hasPendingBindings() || defaultPage.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.errorDes == variableId) {
            setErrorDes((String) variable);
        } else if (BR.callback == variableId) {
            setCallback((Retryable) variable);
        } else {
            // An id that is not one of the two variables returns false, so the caller can tell
            // that nothing was set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setErrorDes(@Nullable String errorDes) {
        this.errorDes = errorDes;
        synchronized (this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it.
            mDirtyFlags |= 0x1L;
        }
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeStatus.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot, then clear, under the lock: a setter called while bindings run sets a
            // fresh bit and gets another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String errorDes = this.errorDes;
        Retryable callback = this.callback;
        // 0x5 means errorDes or a full invalidate. After only setCallback the flags are 0x2, so
        // 0x2 & 0x5 = 0 skips this step, while 0x2 & 0x6 = 2 pushes the callback below.
        if ((dirtyFlags & 0x5L) != 0) {
            this.defaultPage.setErrorDescription(errorDes);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.defaultPage.setCallback(callback);
        }
        executeBindingsOn(includeStatus);
        executeBindingsOn(defaultPage);
    }
}
