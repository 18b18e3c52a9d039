/*
 * Binds the guess-the-song layout, which has no variables and no includes. The constructor only
 * pulls its three id-bearing views into slots and clears the root tag. So the dirty flags carry
 * just the full-invalidate bit, and executeBindings has nothing to push.
 */
package com.garrilix.song.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.garrilix.common.BR;
import com.garrilix.song.R;

public class ToolFragmentGuessSongBindingImpl extends ToolFragmentGuessSongBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots are 0 root, 1 right count, 2 wrong count and 3 frame, so mapBindings is given
        // 4 to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quiz_right, 1);
        sViewsWithIds.put(R.id.quiz_wrong, 2);
        sViewsWithIds.put(R.id.draw_style1_frame, 3);
    }

    /**
     * One bit per variable in declaration order, then 0x1 for a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ToolFragmentGuessSongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolFragmentGuessSongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The requestRebind below schedules a pass that only clears this bit.
            mDirtyFlags = 0x1L;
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
        // With no variables to set, every id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no change ever reaches
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock makes hasPendingBindings false afterwards; no value
        // is bound.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
