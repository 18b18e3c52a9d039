/*
 * Concrete binding for the home fragment layout. The constructor maps the view tree into a
 * six-slot array, wires the included default page and title bar, and calls invalidateAll. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the lock, pushes only the affected values into the views and
 * finally executes the included bindings. Bits used: 0x1 default page change, 0x2 errorDes, 0x8
 * callback, 0x10 full invalidate, 0x80 titleVisible, and 0x20 or 0x40 added from
 * AppKT.isToolApp().
 */
package com.garrilix.ttxs.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.app.AppKT;
import com.garrilix.common.databinding.IncludeTitleBarBinding;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.Retryable;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.ttxs.BindingIds;

/**
 * 首页 Fragment 的 DataBinding 帮助类。
 */
public class ToolFragmentHomeBindingImpl extends ToolFragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Six slots match the count passed to mapBindings below. Slot 0, the root, includes the
        // title bar at index 5, and slot 1, the relative layout, includes the default page at
        // index 3, which is how the constructor's casts find them.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{5},
                new int[]{com.garrilix.common.R.layout.include_title_bar});
        sIncludes.setIncludes(1,
                new String[]{"layout_default_page"},
                new int[]{3},
                new int[]{com.garrilix.common.R.layout.layout_default_page});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The web view is located by its id rather than by a binding tag, and is stored at index
        // 4.
        sViewsWithIds.put(com.garrilix.ttxs.R.id.jl_web_view, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so that every bit is set and hasPendingBindings is true until invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ToolFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; onFieldChange treats local field 0 as the default page
        // binding.
        super(bindingComponent, root, 1
                , (LayoutDefaultPageBinding) bindings[3]
                , (JLWebView) bindings[4]
                , (ProgressBar) bindings[2]
                , (RelativeLayout) bindings[1]
                , (IncludeTitleBarBinding) bindings[5]
        );
        // Registering the included bindings as contained makes this binding their parent.
        setContainedBinding(this.defaultPage);
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags that mapBindings used to find these views are cleared once the views
        // are stored.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every flag with 0x10 instead of ORing one in, so the next pass recomputes
            // everything tied to a full invalidate. The included bindings are invalidated as well.
            mDirtyFlags = 0x10L;
        }
        defaultPage.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so this reports pending even when
        // its own flags are clear.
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
        boolean variableSet = true;
        // Each known id goes to its setter, which marks that setter's own dirty bit; any other id
        // returns false.
        if (BindingIds.errorDescription == variableId) {
            setErrorDes((java.lang.String) variable);
        } else if (BindingIds.item == variableId) {
            setTransparent((java.lang.Boolean) variable);
        } else if (BindingIds.callback == variableId) {
            setCallback((com.garrilix.common.network.Retryable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setErrorDes(@Nullable String errorDes) {
        this.errorDes = errorDes;
        synchronized (this) {
            // executeBindings tests 0x2 together with 0x10 as mask 0x12, so errorDes reaches the
            // default page when it is set and on every full invalidate.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.errorDescription);
        super.requestRebind();
    }

    @Override
    public void setTitleVisible(@Nullable Boolean titleVisible) {
        this.titleVisible = titleVisible;
        synchronized (this) {
            // 0x80 pairs with 0x10 in mask 0x90, which controls the title bar's visibility.
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public void setTransparent(@Nullable Boolean transparent) {
    }

    @Override
    public void setCallback(@Nullable Retryable callback) {
        this.callback = callback;
        synchronized (this) {
            // 0x8 is tested with 0x10 as mask 0x18 before the callback is forwarded to the default
            // page.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeStatus((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeStatus(LayoutDefaultPageBinding defaultPage, int fieldId) {
        // Only an all-properties change (id 0) of the default page sets bit 0x1 and returns true;
        // any other property id returns false.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to both included bindings so they follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets its bit for the next pass instead of having it lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses the same values.
        String errorDes = this.errorDes;
        Retryable callback = this.callback;
        Boolean titleVisible = this.titleVisible;

        if ((dirtyFlags & 0x10L) != 0) {
            if ((dirtyFlags & 0x10L) != 0) {
                // Records which branch isToolApp took as bit 0x40 or bit 0x20.
                dirtyFlags |= AppKT.isToolApp() ? 0x40L : 0x20L;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.defaultPage.setCallback(callback);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.defaultPage.setErrorDescription(errorDes);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // 工具版使用专用的进度条样式
            Context context;
            int drawableId;
            // Example: on a full invalidate in the tool app the bar gets tool_progressbar_style,
            // otherwise progressbar_style. The drawable is set only on a 0x10 pass, so a later
            // change in isToolApp takes effect only after invalidateAll.
            if (AppKT.isToolApp()) {
                context = progressBar.getContext();
                drawableId = com.garrilix.ttxs.R.drawable.tool_progressbar_style;
            } else {
                context = progressBar.getContext();
                drawableId = com.garrilix.ttxs.R.drawable.progressbar_style;
            }
            this.progressBar.setProgressDrawable(AppCompatResources.getDrawable(context, drawableId));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The title string is looked up from the root's resources and set once per full
            // invalidate.
            this.titleBar.setTitle(getRoot().getResources().getString(com.garrilix.ttxs.R.string.tool_tab_home));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Example: titleVisible true shows the title bar root, while false or null gives GONE
            // through safeUnbox.
            this.titleBar.getRoot().setVisibility(safeUnbox(titleVisible) ? View.VISIBLE : View.GONE);
        }
        // The included bindings run after their inputs have been set above, so they see this
        // pass's callback and errorDes.
        executeBindingsOn(defaultPage);
        executeBindingsOn(titleBar);
    }
}
