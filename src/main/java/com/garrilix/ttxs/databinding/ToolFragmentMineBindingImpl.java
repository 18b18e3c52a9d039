/*
 * Data binding for the Mine tool page: it maps the layout's views and two included layouts (title
 * bar and default page), and pushes four variables into them. Each setter stores its value, sets
 * its dirty bit and requests a rebind. executeBindings later takes and clears the bits under the
 * lock, updates only the views whose inputs changed, and then runs the included bindings.
 * invalidateAll marks everything dirty, so the first pass after construction sets every derived
 * value.
 */
package com.garrilix.ttxs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.garrilix.common.bean.ToolUserBean;
import com.garrilix.common.databinding.IncludeTitleBarBinding;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ResultState;
import com.garrilix.common.network.Retryable;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.garrilix.ttxs.BindingIds;
import com.garrilix.ttxs.R;

public class ToolFragmentMineBindingImpl extends ToolFragmentMineBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine bound slots in total: slot 0 is the root, which includes the title bar at slot 2
        // and the default page at slot 8, matching the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar", "layout_default_page"},
                new int[]{2, 8},
                new int[]{com.garrilix.common.R.layout.include_title_bar, com.garrilix.common.R.layout.layout_default_page});
        // Maps view ids to their slots in the bindings array. For example, rv_list goes to slot 7,
        // which the constructor casts to ShapeRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.rv_list, 7);
        sViewsWithIds.put(R.id.avatar_view, 4);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.tv_id, 6);
    }

    /**
     * One bit per variable in declaration order, then 0x10 for a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ToolFragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from the view tree, and the private constructor then
        // casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ToolFragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[1]
                , (LayoutDefaultPageBinding) bindings[8]
                , (ShapeRecyclerView) bindings[7]
                , (ShapeableImageView) bindings[4]
                , (NestedScrollView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (IncludeTitleBarBinding) bindings[2]
        );
        // Attaches the two included bindings to this one as their container.
        setContainedBinding(this.defaultPage);
        setContainedBinding(this.titleBar);
        ((View) bindings[0]).setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the title and the default page.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x10 alone stands for every variable, because each
            // mask tested in executeBindings includes 0x10.
            mDirtyFlags = 0x10L;
        }
        defaultPage.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending if any of its own bits is set or either included binding has
            // work; its own check takes the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        if (BindingIds.errorDes == variableId) {
            setErrorDes((String) variable);
        } else if (BindingIds.callback == variableId) {
            setCallback((Retryable) variable);
        } else if (BindingIds.resource == variableId) {
            setResource((ResultState<ToolUserBean>) variable);
        } else if (BindingIds.userImg == variableId) {
            setUserImg((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setErrorDes(@Nullable String errorDes) {
        this.errorDes = errorDes;
        synchronized (this) {
            // Bit 0x1: errorDes feeds only the default page's error description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.errorDes);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable Retryable callback) {
        this.callback = callback;
        synchronized (this) {
            // Bit 0x2: only the 0x12 test, which passes the callback on, reads this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.callback);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable ResultState<ToolUserBean> resource) {
        this.resource = resource;
        synchronized (this) {
            // Bit 0x4: resource is part of the 0x15 test, like errorDes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.resource);
        super.requestRebind();
    }

    @Override
    public void setUserImg(@Nullable String userImg) {
        this.userImg = userImg;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.userImg);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same lifecycle owner as this one.
        defaultPage.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound here, since 0 local fields are passed to super, so there is
        // never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared in one locked step; a setter that runs after this sets
            // its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String errorDes = this.errorDes;
        com.garrilix.common.network.Retryable callback = this.callback;
        com.garrilix.common.network.ResultState<ToolUserBean> resource = this.resource;
        // 0x12 means the callback changed (0x2) or a full invalidate (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
            this.defaultPage.setCallback(callback);
        }
        // 0x15 covers errorDes (0x1), resource (0x4) and a full invalidate. Example: a resource
        // with status ERROR, message M and error text E gives "M，E". Any other status, or a null
        // resource, falls back to errorDes, which may itself be null.
        if ((dirtyFlags & 0x15L) != 0) {
            // A failed load with nothing to show replaces the content with the default page.
            boolean failed = resource != null && resource.getStatus() == com.garrilix.common.network.Status.ERROR;
            this.defaultPage.setErrorDescription(failed ? resource.getMessage() + "，" + resource.getErrorMsg() : errorDes);
        }
        // The title is set only on a full invalidate, because no variable feeds it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleBar.setTitle(getRoot().getResources().getString(com.garrilix.ttxs.R.string.tool_tab_mine));
        }
        // The included bindings run after the setters above, so they see the new values in the
        // same pass.
        executeBindingsOn(defaultPage);
        executeBindingsOn(titleBar);
    }
}
