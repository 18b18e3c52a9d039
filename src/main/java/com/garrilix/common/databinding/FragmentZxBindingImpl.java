/*
 * Binds the account deletion layout. The two setters record a dirty bit and schedule a rebind, and
 * executeBindings wires the confirm and cancel buttons to the proxy fragment's
 * requestCancelAccount and finishActivity. No layouts are included, so the views are mapped
 * straight from their ids.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import com.garrilix.common.destroy.UserMeSettingModel;
import com.garrilix.common.destroy.ZXFragment;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.common.BR;
import com.garrilix.common.R;

public class FragmentZxBindingImpl extends FragmentZxBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, then web_view, tv_confirm and tv_cancel at 1 to 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }

    /**
     * One bit per variable in declaration order, then 0x4 for a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public FragmentZxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentZxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (JLWebView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        // Tags root with this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id; a value of the wrong type throws at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((UserMeSettingModel) variable);
        } else if (BR.proxy == variableId) {
            setProxy((ZXFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserMeSettingModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setProxy(@Nullable ZXFragment proxy) {
        this.proxy = proxy;
        synchronized (this) {
            // 0x2 makes the next pass rewire both buttons to this proxy.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the mask under the lock, so bits set during the pass carry over to
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.garrilix.common.destroy.ZXFragment proxy = this.proxy;
        // 0x6 means proxy or a full invalidate: the first pass after construction sees 0x4 and
        // wires the buttons.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null proxy removes both listeners. Otherwise the lambdas capture the proxy read
            // above, so a later setProxy takes effect only after the next pass rewires them.
            this.tvConfirm.setOnClickListener(proxy == null ? null : v -> proxy.requestCancelAccount());
            this.tvCancel.setOnClickListener(proxy == null ? null : v -> proxy.finishActivity());
        }
    }
}
