/*
 * Maps an inflated tool_fragment_quiz tree onto ToolFragmentQuizBinding. Ten ids get slots 1 to
 * 10, and mapBindings fills an eleven-entry array with the root ConstraintLayout in slot 0. The
 * private constructor casts each slot to its parameter type before passing it to the superclass.
 * Construction then clears the root's tag, stores this binding on the root and calls
 * invalidateAll. There are no variables and the local field count is 0, so rebinding has no view
 * updates to make and executeBindings only clears the dirty flag.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.v.show.R;

public class ToolFragmentQuizBindingImpl extends ToolFragmentQuizBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout, so these ids take slots 1 to 10. Three of the ids
        // do not match their field names: dttx goes to dttxView, reward_small_redpaper to
        // rewardSmallRedpaper, and reward_fb to rewardFb.
        sViewsWithIds.put(R.id.layout_top_redpaper_yuanbao, 1);
        sViewsWithIds.put(R.id.draw_style1_frame, 2);
        sViewsWithIds.put(R.id.draw_style1_frame2, 3);
        sViewsWithIds.put(R.id.quiz_result_bg, 4);
        sViewsWithIds.put(R.id.quiz_right_tv, 5);
        sViewsWithIds.put(R.id.quiz_error_tv, 6);
        sViewsWithIds.put(R.id.dttx, 7);
        sViewsWithIds.put(R.id.reward_small_redpaper, 8);
        sViewsWithIds.put(R.id.reward_fb, 9);
        sViewsWithIds.put(R.id.fl_anim, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolFragmentQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven entries: the root plus slots 1 to 10 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ToolFragmentQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order, not the slot order. For example, slot 9
        // (reward_fb) becomes rewardFb and slot 8 becomes rewardSmallRedpaper.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.brivalio.v.show.ui.view.DttxView) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (com.hjq.shape.view.ShapeImageView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (com.brivalio.v.show.ui.view.DoubleRedPaperView) bindings[9]
            , (com.brivalio.v.show.ui.view.SingleRedPaperView) bindings[8]
            );
        // Slot 0 is cast to ConstraintLayout, so a root of any other class in the layout throws
        // ClassCastException here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag's initializer, which runs before this constructor body reaches
                // invalidateAll, sets every bit. Setting it to 1 here keeps it nonzero, so a
                // rebind stays pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this always reports no change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views. Resetting the flag makes hasPendingBindings return
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
