/*
 * Concrete binding for the nine-grid lottery layout, with no variables and no observed fields. The
 * constructor maps the view tree into an eight-entry array, takes slot 0 as the content root and
 * slots 1 to 7 from the id table, then requests one initial bind. The dirty flag carries only that
 * pending full rebind: invalidateAll sets 0x1, and executeBindings clears it without touching any
 * view.
 */
package com.brivalio.v.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public class FragmentNineLotteryBindingImpl extends FragmentNineLotteryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids get slots 1 to 7 in this order, and the constructor reads top_bg from 1, close_iv
        // from 2 and so on, so changing this table means changing those indexes too.
        sViewsWithIds.put(R.id.top_bg, 1);
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.lottery_grid_view, 3);
        sViewsWithIds.put(R.id.start_iv, 4);
        sViewsWithIds.put(R.id.count_down_tv, 5);
        sViewsWithIds.put(R.id.tt_ad_container, 6);
        sViewsWithIds.put(R.id.lav_shouzhi, 7);
    }

    public FragmentNineLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 entries: the root at slot 0 plus the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentNineLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing is observed.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (android.widget.GridView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[6]
                );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // invalidate all to trigger the first bind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit and stands for a full rebind.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No view takes a bound value, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
