/*
 * Binds the error page: tv_error_des and tv_retry take slots 1 and 2, and the root takes slot 0.
 * Each setter stores its field, sets its dirty bit and asks for a rebind. executeBindings
 * snapshots and clears the bits under the lock and redoes only the parts whose own bit, or the
 * full invalidate bit, is set. The first pass after construction runs with 0x4, so it sets both
 * the listener and the visibility from whatever the fields hold then.
 */
package com.garrilix.common.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.BR;
import com.garrilix.common.R;
import com.garrilix.common.network.Retryable;

public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_error_des, 1);
        sViewsWithIds.put(R.id.tv_retry, 2);
    }
    /**
     * 0x1 callback, 0x2 errorDescription, 0x4 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public LayoutDefaultPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutDefaultPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of the wrong type for either id throws ClassCastException from the cast; an
        // unknown id returns false.
        if (BR.callback == variableId) {
            setCallback((Retryable) variable);
        } else if (BR.errorDescription == variableId) {
            setErrorDescription((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@Nullable Retryable callback) {
        this.callback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setErrorDescription(@Nullable String errorDescription) {
        this.errorDescription = errorDescription;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorDescription);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callback is copied to a final local so the click lambda keeps the one seen in this
        // pass; a later setCallback takes effect only when the next pass replaces the listener.
        final Retryable callback = this.callback;
        String errorDescription = this.errorDescription;
        // 0x5 is the callback bit 0x1 plus the full invalidate bit 0x4, so a new error text alone
        // leaves the listener as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvRetry.setOnClickListener(callback == null ? null : v -> callback.retry());
        }
        // 0x6 is the description bit 0x2 plus 0x4. Trace: with null or "" the page goes GONE;
        // after setErrorDescription("Timeout") the flags are 0x2, and the page turns VISIBLE and
        // shows the text.
        if ((dirtyFlags & 0x6L) != 0) {
            getRoot().setVisibility(TextUtils.isEmpty(errorDescription) ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.tvErrorDes, errorDescription);
        }
    }
}
