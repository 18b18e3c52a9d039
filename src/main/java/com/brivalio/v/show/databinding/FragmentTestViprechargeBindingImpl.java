/*
 * Binds a layout of eleven buttons plus a title bar, an info TextView and a VipActiveChannelView,
 * mapping fifteen slots and passing the typed views to the base constructor. Its one variable, a
 * TestVipRechargeFragment.Controller, is stored by setController, which only sets a dirty bit and
 * schedules a pass. Listeners are wired once, on the full-rebind pass started from the
 * constructor. Every click looks up mController at that moment, so replacing or clearing the
 * controller later needs no rebinding.
 */
package com.brivalio.v.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;

import unnamed.ClickAspectListener;

/**
 * Routes clicks on the eleven buttons through ClickAspectListener to onItemClicked. Button N
 * gets callback id N, and that case calls one Controller method.
 */
public class FragmentTestViprechargeBindingImpl extends FragmentTestViprechargeBinding implements ClickAspectListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without bound expressions are found by id: the title bar at 12, the info text at
        // 13 and the channel view at 14; indices 0 to 11 come from the layout's bound views.
        sViewsWithIds.put(R.id.title_bar, 12);
        sViewsWithIds.put(R.id.tv_info, 13);
        sViewsWithIds.put(R.id.vip_active_channel_view, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // bit 0x1: controller changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentTestViprechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots let the highest index, 14, fit; the private constructor casts each slot to
        // its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTestViprechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the buttons from slots 1 to 11, then the text view from 13,
        // the channel view from 14 and the title bar from 12. This argument order is not slot
        // order, so a new view must follow the base signature.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.brivalio.v.show.ui.view.VipActiveChannelView) bindings[14]
            , (com.hjq.bar.TitleBar) bindings[12]
            );
        // Only the eleven buttons and the root have their tags cleared; the title bar, info text
        // and channel view keep theirs.
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.button7.setTag(null);
        this.button8.setTag(null);
        this.button9.setTag(null);
        this.button10.setTag(null);
        this.button11.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so a later lookup from the root view returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickAspectListener(this, 1);
        mCallback2 = new unnamed.ClickAspectListener(this, 2);
        mCallback3 = new unnamed.ClickAspectListener(this, 3);
        mCallback4 = new unnamed.ClickAspectListener(this, 4);
        mCallback5 = new unnamed.ClickAspectListener(this, 5);
        mCallback6 = new unnamed.ClickAspectListener(this, 6);
        mCallback7 = new unnamed.ClickAspectListener(this, 7);
        mCallback8 = new unnamed.ClickAspectListener(this, 8);
        mCallback9 = new unnamed.ClickAspectListener(this, 9);
        mCallback10 = new unnamed.ClickAspectListener(this, 10);
        mCallback11 = new unnamed.ClickAspectListener(this, 11);
        // Without this call no listener would ever be attached, because only the 0x2 bit wires the
        // buttons and no setter sets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped; this changes nothing,
                // because executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so after setController this returns true until the scheduled
            // pass clears the flags, even though that pass touches no view for 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.controller is accepted; any other id returns false, and a value that is not a
        // Controller throws ClassCastException at the cast.
        if (BR.controller == variableId) {
            setController((com.brivalio.v.show.test.TestVipRechargeFragment.Controller) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable com.brivalio.v.show.test.TestVipRechargeFragment.Controller Controller) {
        // mController is declared in the base class; onItemClicked reads it on every click, so
        // this assignment alone changes what the buttons do.
        this.mController = Controller;
        // Locked like the read-and-clear in executeBindings, so a bit set here while a pass runs
        // carries over into the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding before the pass is scheduled.
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 as the local field count, so no fields are observed and this
        // never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock; work after the block uses only the
            // local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, so 0x2 & 0x2 = 2 and all eleven listeners are
        // attached. A later setController leaves 0x1, so 0x1 & 0x2 = 0 and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button1.setOnClickListener(mCallback1);
            this.button2.setOnClickListener(mCallback2);
            this.button3.setOnClickListener(mCallback3);
            this.button4.setOnClickListener(mCallback4);
            this.button5.setOnClickListener(mCallback5);
            this.button6.setOnClickListener(mCallback6);
            this.button7.setOnClickListener(mCallback7);
            this.button8.setOnClickListener(mCallback8);
            this.button9.setOnClickListener(mCallback9);
            this.button10.setOnClickListener(mCallback10);
            this.button11.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void onItemClicked(int callbackId, android.view.View callbackArg_0) {
        // An id from 1 to 11 selects one Controller call; any other id matches no case and does
        // nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestVipRechargeFragment.Controller controller = mController;


                // The flag is true when a controller exists; with none set, the click is ignored
                // instead of throwing.
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    controller.toggleMiaoSha();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestVipRechargeFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Each case reads mController on its own, so a controller swapped between two
                    // clicks is picked up by the second.
                    controller.goHome();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestVipRechargeFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    controller.showUnsubscribeDialog();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestVipRechargeFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    controller.dramaUnlock();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestVipRechargeFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Like every case, this returns nothing to the clicked view and ignores
                    // callbackArg_0.
                    controller.adFreeUnlock();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestVipRechargeFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    controller.resetCounts();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestVipRechargeFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Button 7 passes 0. The argument does not follow button order: button 10
                    // passes 2 and button 11 passes 1.
                    controller.showVipRechargeDialog(0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestVipRechargeFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    controller.showMiaoshaDialogSimple();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestVipRechargeFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    controller.showDramaMiaoshaDialog();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestVipRechargeFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Button 10 passes 2 to the same method that buttons 7 and 11 call.
                    controller.showVipRechargeDialog(2);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestVipRechargeFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Button 11 passes 1, the last of the three showVipRechargeDialog variants.
                    controller.showVipRechargeDialog(1);
                }
                break;
            }
        }
    }
}
