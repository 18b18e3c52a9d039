/*
 * Turns changes to the mine screen's variables into batched view updates. Each setter stores its
 * value, ORs a dirty bit under the object's lock and requests a rebind. executeBindings later
 * takes a snapshot of the bits, clears them and pushes only the affected values: listeners on a
 * full rebind, the retry callback and error text into the included default page, and the avatar
 * URL into ImageLoader. Clicks on the member card and the VIP button come back through
 * ClickAspectListener ids 1 and 2 and go to clickProxy.
 */
package com.brivalio.v.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

import unnamed.ClickAspectListener;
import unnamed.ImageLoader;

public class FragmentMineBindingImpl extends FragmentMineBinding implements ClickAspectListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Container of the included title bar at slot 16; kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView16;
    /**
     * Created once in the constructor and attached only when the full-rebind bit 0x20 is set.
     */
    @Nullable
    private final View.OnClickListener mcardClickListener;
    @Nullable
    private final View.OnClickListener mvipClickListener;
    /**
     * Dirty bits are 0x1 for the included page, 0x2 for userImg, 0x4 for callback, 0x8 for
     * clickProxy, 0x10 for result and 0x20 for a full rebind. The constructor's invalidateAll
     * replaces the initial -1.
     */
    private long mDirtyFlags = -1;

    static {
        // 19 slots in all. Slot 1 hosts layout_default_page, whose binding lands at index 5, and
        // slot 16 hosts include_title_bar, whose binding lands at index 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"layout_default_page"}, new int[]{5}, new int[]{R.layout.layout_default_page});
        sIncludes.setIncludes(16, new String[]{"include_title_bar"}, new int[]{17}, new int[]{R.layout.include_title_bar});
        // Views that have an id but no expression get fixed slots 6 to 15 and 18, so the
        // constructor can read them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivalio.v.show.R.id.refresh_header_material, 6);
        sViewsWithIds.put(com.brivalio.v.show.R.id.srl, 7);
        sViewsWithIds.put(com.brivalio.v.show.R.id.fl_status_bar, 8);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tv_name, 9);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tv_user_id, 10);
        sViewsWithIds.put(com.brivalio.v.show.R.id.iv_member_no_ad, 11);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tv_vip_type, 12);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tv_vip_tip, 13);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tv_vip_try_time_tip, 14);
        sViewsWithIds.put(com.brivalio.v.show.R.id.rv_list, 15);
        sViewsWithIds.put(com.brivalio.v.show.R.id.title_bar, 18);
    }

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 19-entry array using the two tables
        // above; the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0, the default page, whose changes
        // arrive in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[8]
                , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (com.scwang.smart.refresh.header.MaterialHeader) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
                , (com.hjq.shape.layout.ShapeRecyclerView) bindings[15]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (com.hjq.shape.view.ShapeTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (com.garrilix.common.databinding.IncludeTitleBarBinding) bindings[17]
                , (com.hjq.bar.TitleBar) bindings[18]
        );
        this.rootLayout.setTag(null);
        this.clMember.setTag(null);
        // Registers both nested bindings as contained in this one, so their rebinds are run from
        // this binding's executeBindings.
        setContainedBinding(this.defaultPage);
        setContainedBinding(this.layoutTitle);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.refreshLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.tvOpenVip.setTag(null);
        setRootTag(root);
        // listeners
        mvipClickListener = new ClickAspectListener(this, 2);
        mcardClickListener = new ClickAspectListener(this, 1);
        // invalidate all to trigger the first bind
        invalidateAll();
    }

    /**
     * A change reported with ALL (every field) sets bit 0x1. Returning true lets the base class request a
     * rebind, which also runs the included page's bindings.
     */
    private boolean onDefaultPageChanged(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPage, int fieldId) {
        if (fieldId == com.brivalio.v.show.ShowViewIds.ALL) {
            // Uses the same lock as the setters and executeBindings, so a bit set here is not lost
            // while executeBindings clears the flags.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter that runs after this point sets
        // its bit again and schedules another pass, so a value set mid-bind is still applied.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the snapshot, so a pass may already show a newer value; its bit
        // then causes one more pass that changes nothing.
        java.lang.String userImg = this.userImg;
        com.garrilix.common.network.Retryable callback = this.callback;
        com.garrilix.common.network.ResultState<com.garrilix.common.bean.MineBean> result = this.result;
        // Listeners depend on no variable, so they are attached only on the full-rebind bit that
        // invalidateAll sets once after construction.
        if ((0x20 & dirtyFlags) != 0) {
            this.clMember.setOnClickListener(mcardClickListener);
            this.tvOpenVip.setOnClickListener(mvipClickListener);
        }
        // 0x24 is the callback bit or a full rebind. In the same way, 0x30 covers result and 0x22
        // covers userImg.
        if ((0x24 & dirtyFlags) != 0) {
            this.defaultPage.setCallback(callback);
        }
        // For example, setResult with an ERROR status sets 0x10, and 0x30 & 0x10 is nonzero, so
        // the text is recomputed. Any other status, or a null result, sets the text to null.
        if ((0x30 & dirtyFlags) != 0) {
            // A failed load shows its message on the default page.
            boolean failed = result != null && result.getStatus() == com.garrilix.common.network.Status.ERROR;
            // The shown text is getMessage and getErrorMsg joined by a full-width comma.
            this.defaultPage.setErrorDescription(failed ? result.getMessage() + "，" + result.getErrorMsg() : null);
        }
        if ((0x22 & dirtyFlags) != 0) {
            // Runs only when userImg changed or on a full rebind, so a change to result alone does
            // not reload the avatar.
            ImageLoader.loadImage(this.avatarImage, userImg, null);
        }
        // Runs the included page's own pending bindings, including the callback and result just
        // passed to it.
        executeBindingsOn(defaultPage);
        executeBindingsOn(layoutTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them. 0x20 is in every mask tested by
            // executeBindings, so the next pass rebinds everything whatever bits were set before.
            mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated before the rebind is requested, so the
        // executeBindingsOn calls at the end of that pass refresh them too.
        defaultPage.invalidateAll();
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the default page, is observed; any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onDefaultPageChanged((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setCallback(@Nullable com.garrilix.common.network.Retryable Callback) {
        this.callback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.brivalio.v.show.BR.callback);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to both nested bindings so they observe with the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.defaultPage.setLifecycleOwner(lifecycleOwner);
        this.layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.brivalio.v.show.ShowViewIds.ID_SEVEN == variableId) {
            setUserImg((java.lang.String) variable);
        } else if (com.brivalio.v.show.BR.callback == variableId) {
            setCallback((com.garrilix.common.network.Retryable) variable);
        } else if (com.brivalio.v.show.ShowViewIds.ID_THREE == variableId) {
            setClickProxy((com.brivalio.v.show.ui.fragment.MineFragment.VipCenterHandler) variable);
        } else if (com.brivalio.v.show.BR.result == variableId) {
            setResult((com.garrilix.common.network.ResultState<com.garrilix.common.bean.MineBean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Both the member card (1) and the VIP button (2) open the VIP center.
    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
        boolean vipTryTextJavaLangObjectNull = false;
        com.brivalio.v.show.ui.fragment.MineFragment.VipCenterHandler vipTryText = clickProxy;

        vipTryTextJavaLangObjectNull = (vipTryText) != (null);
        if (vipTryTextJavaLangObjectNull) {
            switch(sourceId)
            {
                case 1: {
                    vipTryText.openVipCenter();
                    break;
                }
                case 2: {
                    vipTryText.openVipCenter();
                    break;
                }
            }
        }
    }
    @Override
    public void setClickProxy(@Nullable com.brivalio.v.show.ui.fragment.MineFragment.VipCenterHandler ClickProxy) {
        // Bit 0x8 is not tested in executeBindings; the handler only matters when onItemClicked
        // reads it.
        this.clickProxy = ClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.brivalio.v.show.ShowViewIds.ID_THREE);
        super.requestRebind();
    }
    @Override
    public void setUserImg(@Nullable java.lang.String UserImg) {
        // Bit 0x2 leads to one ImageLoader call on the next pass. Several calls before that pass
        // collapse into a single load of the latest URL.
        this.userImg = UserImg;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.brivalio.v.show.ShowViewIds.ID_SEVEN);
        super.requestRebind();
    }
    @Override
    public void setResult(@Nullable com.garrilix.common.network.ResultState<com.garrilix.common.bean.MineBean> Result) {
        // Bit 0x10 makes the next pass recompute the default page's error text from this value.
        this.result = Result;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.brivalio.v.show.BR.result);
        super.requestRebind();
    }

}
