/*
 * Binds the title bar layout: the static id table maps tb_title_bar to slot 1 and tv_title to slot
 * 2, and mapBindings fills three slots with the root at 0. Dirty bit 0x1 marks a new title and 0x2
 * a full invalidate. setTitle sets its bit and asks for a rebind. executeBindings takes and clears
 * the bits under the lock, then writes the title to tv_title only when 0x1 was among them.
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
import androidx.appcompat.widget.Toolbar;
import com.garrilix.common.BR;
import com.garrilix.common.R;

public class IncludeTitleBarBindingImpl extends IncludeTitleBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_title_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    /**
     * One bit per variable in declaration order, then 0x2 for a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public IncludeTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (TextView) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.title == variableId) {
            // The cast throws ClassCastException if the value for BR.title is not a String; any
            // other id leaves the result false.
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The field is written before the bit is set and before notifyPropertyChanged, so an
        // observer that reads getTitle on the notification already sees the new value.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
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
        // Trace: after construction the flags are 0x2, and 0x2 & 0x1 is 0, so tv_title keeps its
        // layout text; after setTitle("A") the flags hold 0x1 and the next pass sets "A".
        String title = this.title;
        // Only a title set on this binding is shown; a screen may set the text view itself.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
}
