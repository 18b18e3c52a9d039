/*
 * Wires the SMS verification layout's two clickable views to a handler that can be replaced at any
 * time. The constructor maps the view tree into an eleven-slot array, passes the views to the
 * parent, builds the two listeners and requests a full rebind. The next executeBindings then
 * attaches the listeners. Because onItemClicked reads mHandler on every click, setClick only has
 * to store the new handler and never reattaches listeners. mDirtyFlags is shared by the setters
 * and executeBindings and is read or written only under the object lock.
 */
package com.brivalio.v.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;

import unnamed.ClickAspectListener;

/**
 * Sends tvSendCode and confirmView clicks through ClickAspectListener with ids 1 and 2 back to
 * onItemClicked. That method forwards each click to whichever handler is current.
 */
public class FragmentSmsVerificationBindingImpl extends FragmentSmsVerificationBinding implements ClickAspectListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.textView10, 4);
        sViewsWithIds.put(R.id.textView12, 5);
        sViewsWithIds.put(R.id.etPhone, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.textView13, 8);
        sViewsWithIds.put(R.id.etCode, 9);
        sViewsWithIds.put(R.id.view3, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // bit 0x2: handler changed, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public FragmentSmsVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length and covers every index from 0 to 10 used in the cast list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSmsVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.bar.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these three views. setRootTag then tags
        // the root so the binding can be found again from it.
        this.mboundView0.setTag(null);
        this.tvSendCode.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new unnamed.ClickAspectListener(this, 1);
        mCallback16 = new unnamed.ClickAspectListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so only the full-rebind bit remains; requestRebind
                // then schedules executeBindings.
                mDirtyFlags = 0x4L;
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
        // BR.controller is the variable id routed to setClick. Any id other than these two returns
        // false, which tells the caller this layout does not use that variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.brivalio.v.show.viewmodel.SMSVerificationViewModel) variable);
        }
        else if (BR.controller == variableId) {
            setClick((com.brivalio.v.show.ui.fragment.SMSVerificationFragment.SmsClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.v.show.viewmodel.SMSVerificationViewModel ViewModel) {
    }
    @Override
    public void setClick(@Nullable com.brivalio.v.show.ui.fragment.SMSVerificationFragment.SmsClickHandler Handler) {
        // Stored before the flag and rebind request, so a click handled after this call already
        // sees the new handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot of the flags and clearing them in one locked step means bits set
            // by a concurrent setter go into the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners, and the 0x2 bit needs no view work. For
        // example, the constructor followed by one setClick leaves 0x6 before the first pass, so
        // this test passes and both listeners are set once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvSendCode.setOnClickListener(mCallback15);
            this.confirmView.setOnClickListener(mCallback16);
        }
    }

    @Override
    public final void onItemClicked(int callbackId, android.view.View callbackArg_0) {
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.brivalio.v.show.ui.fragment.SMSVerificationFragment.SmsClickHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.requestCode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.brivalio.v.show.ui.fragment.SMSVerificationFragment.SmsClickHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // A confirmView click (id 2) ends here, while a tvSendCode click (id 1) ends
                    // at requestCode above.
                    handler.bindPhone();
                }
                break;
            }
        }
    }
}
