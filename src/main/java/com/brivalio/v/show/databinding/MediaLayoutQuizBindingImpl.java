/*
 * Builds the quiz binding from an inflated media_layout_quiz tree. A static table gives each of
 * fifteen ids a slot from 1 to 15, and mapBindings fills a sixteen-entry array with the root
 * ConstraintLayout in slot 0. The private constructor then casts each slot to the type its
 * superclass parameter expects. After that, the binding stores itself on the root and requests a
 * rebind. The layout declares no variables and observes nothing, so the rebind cycle only moves
 * the dirty flag between nonzero and 0.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.v.show.R;

public class MediaLayoutQuizBindingImpl extends MediaLayoutQuizBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of this table. The constructor's arguments follow the
        // superclass parameter order instead: cap in slot 2 is passed first, and title in slot 1
        // is passed twelfth.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.cap, 2);
        sViewsWithIds.put(R.id.quiz_option0, 3);
        sViewsWithIds.put(R.id.iv_option0, 4);
        sViewsWithIds.put(R.id.tv_option0, 5);
        sViewsWithIds.put(R.id.quiz_option1, 6);
        sViewsWithIds.put(R.id.iv_option1, 7);
        sViewsWithIds.put(R.id.tv_option1, 8);
        sViewsWithIds.put(R.id.quiz_result_iv0, 9);
        sViewsWithIds.put(R.id.quiz_result_iv1, 10);
        sViewsWithIds.put(R.id.layout_jlfb, 11);
        sViewsWithIds.put(R.id.tv_down_time, 12);
        sViewsWithIds.put(R.id.lav_jlfb, 13);
        sViewsWithIds.put(R.id.lav_shouzhi, 14);
        sViewsWithIds.put(R.id.lav_shouzhi2, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MediaLayoutQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen entries: slot 0 for the root and slots 1 to 15 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MediaLayoutQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class used in the layout. A different class there throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag stores this binding on the same root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The count passed to super is 0, so no observable is registered and no field change here
        // leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset. Nothing is written to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
