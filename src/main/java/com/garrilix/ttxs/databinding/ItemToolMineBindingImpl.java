package com.garrilix.ttxs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hjq.shape.view.ShapeView;
import com.garrilix.common.bean.ToolUserBean;
import com.garrilix.ttxs.BindingIds;

import unnamed.ViewBindings;

/**
 * 「我的」页面中关于列表条目的 DataBinding 类。
 */
public class ItemToolMineBindingImpl extends ItemToolMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ShapeView mboundView2;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction. 0x1 marks
     * aboutItem changed and 0x2 a full invalidate. 0x4 and 0x8 are added in executeBindings for
     * the id-not-1 and id-1 branches.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemToolMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: index 0 is the root, 1 is textView, and 2 is the
        // ShapeView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemToolMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed to find these views during mapBindings. They are cleared
        // before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.hjq.shape.view.ShapeView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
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
        // The item id is the one routed to aboutItem. Any other id is reported as not set.
        if (BindingIds.item == variableId) {
            setItem((com.garrilix.common.bean.ToolUserBean.AboutListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable ToolUserBean.AboutListBean aboutItem) {
        this.aboutItem = aboutItem;
        synchronized(this) {
            // The flags are swapped under the same lock in executeBindings, so a change made while
            // a rebind runs is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.ToolUserBean.AboutListBean aboutItem = this.aboutItem;
        // 0x3 covers aboutItem changed (0x1) or a full invalidate (0x2).
        long itemFlags = dirtyFlags & 0x3L;
        boolean showNotice = false;
        String text;
        boolean isNoticeItem;
        if (itemFlags != 0) {
            Integer id;
            if (aboutItem != null) {
                id = aboutItem.getId();
                text = aboutItem.getText();
            } else {
                id = null;
                text = null;
            }
            // 只有 id 为 1（版本更新）的条目才显示提醒标记
            isNoticeItem = safeUnbox(id) == 1;
            if (itemFlags != 0) {
                if (isNoticeItem) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            text = null;
            isNoticeItem = false;
        }
        // getNotice is read only on the id-1 branch (0x8). A null item or a null notice unboxes
        // to false.
        boolean notice = (dirtyFlags & 0x8L) != 0
                ? safeUnbox(aboutItem != null ? aboutItem.getNotice() : null) : false;
        long bindFlags = dirtyFlags & 0x3L;
        if (bindFlags != 0 && isNoticeItem) {
            showNotice = notice;
        }
        // Both views are updated together. Example: id 1 with notice true shows mboundView2; id
        // 1 with notice false, or id 7, hides it. A null aboutItem clears the text and hides the
        // view.
        if (bindFlags != 0) {
            ViewBindings.setVisibleGone(this.mboundView2, showNotice);
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
