/*
 * Connects the fourteen buttons of the test layout to methods of a TestFragment.Controller that
 * can be replaced at any time. Construction maps nineteen view slots, passes them to the parent,
 * creates a ClickAspectListener for each button with that button's number as its id, and requests
 * a full rebind. executeBindings then attaches the listeners. Each click returns to onItemClicked,
 * which switches on the id and calls one controller method on whatever mController holds at that
 * moment. mDirtyFlags is shared by setController, invalidateAll and executeBindings and is read or
 * written only under the object lock.
 */
package com.brivalio.v.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;

import unnamed.ClickAspectListener;

/**
 * Serves as the ClickCallback for its own listeners, so every button click lands in onItemClicked
 * of this same instance.
 */
public class FragmentTestBindingImpl extends FragmentTestBinding implements ClickAspectListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.LastWatchView, 15);
        sViewsWithIds.put(R.id.ZjyjlView, 16);
        sViewsWithIds.put(R.id.MkggView, 17);
        sViewsWithIds.put(R.id.CircleRedEnvelopeView, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // bit 0x1: controller changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length and covers indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each buttonN comes from bindings[N]; for example, button13 comes from bindings[13]. The
        // arguments are positional and must match the parent constructor's parameter order
        // exactly.
        super(bindingComponent, root, 0
            , (com.brivalio.v.show.ui.view.CircleRedEnvelopeView) bindings[18]
            , (com.brivalio.v.show.ui.view.LastWatchView) bindings[15]
            , (com.brivalio.v.show.ui.view.MkggView) bindings[17]
            , (com.brivalio.v.show.ui.view.ZjyjlView) bindings[16]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[4]
            );
        // Clears the tags mapBindings used to find each button and the root. setRootTag then tags
        // root with this binding.
        this.button10.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button13.setTag(null);
        this.button5.setTag(null);
        this.button8.setTag(null);
        this.button14.setTag(null);
        this.button11.setTag(null);
        this.button12.setTag(null);
        this.button7.setTag(null);
        this.button6.setTag(null);
        this.button3.setTag(null);
        this.button9.setTag(null);
        this.button4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new unnamed.ClickAspectListener(this, 10);
        mCallback1 = new unnamed.ClickAspectListener(this, 1);
        mCallback8 = new unnamed.ClickAspectListener(this, 8);
        mCallback6 = new unnamed.ClickAspectListener(this, 6);
        mCallback4 = new unnamed.ClickAspectListener(this, 4);
        mCallback2 = new unnamed.ClickAspectListener(this, 2);
        mCallback9 = new unnamed.ClickAspectListener(this, 9);
        mCallback14 = new unnamed.ClickAspectListener(this, 14);
        mCallback12 = new unnamed.ClickAspectListener(this, 12);
        mCallback7 = new unnamed.ClickAspectListener(this, 7);
        mCallback5 = new unnamed.ClickAspectListener(this, 5);
        mCallback3 = new unnamed.ClickAspectListener(this, 3);
        mCallback13 = new unnamed.ClickAspectListener(this, 13);
        mCallback11 = new unnamed.ClickAspectListener(this, 11);
        // Runs after every listener exists, because executeBindings attaches them on the 0x2 bit
        // set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops any pending 0x1 bit; the full rebind
                // covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.controller is the only variable this layout accepts. Any other id returns false and
        // changes nothing.
        if (BR.controller == variableId) {
            setController((com.brivalio.v.show.test.TestFragment.Controller) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable com.brivalio.v.show.test.TestFragment.Controller Controller) {
        // Stored before the flag update, so a click handled after this call uses the new
        // controller. A null value turns all fourteen buttons into no-ops.
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the controller property, then schedules a rebind for the 0x1 bit.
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
            // by a concurrent setController go into the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full rebind. A controller change (0x1) needs none, since
        // each click reads mController. For example, the constructor followed by setController
        // leaves 0x3, so this test passes and all fourteen listeners are set. A later
        // setController leaves only 0x1 and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button10.setOnClickListener(mCallback10);
            this.button1.setOnClickListener(mCallback1);
            this.button2.setOnClickListener(mCallback2);
            this.button13.setOnClickListener(mCallback13);
            this.button5.setOnClickListener(mCallback5);
            this.button8.setOnClickListener(mCallback8);
            this.button14.setOnClickListener(mCallback14);
            this.button11.setOnClickListener(mCallback11);
            this.button12.setOnClickListener(mCallback12);
            this.button7.setOnClickListener(mCallback7);
            this.button6.setOnClickListener(mCallback6);
            this.button3.setOnClickListener(mCallback3);
            this.button9.setOnClickListener(mCallback9);
            this.button4.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onItemClicked(int callbackId, android.view.View callbackArg_0)   throws org.json.JSONException {
        // No case catches JSONException, so one thrown by a controller method leaves this method
        // unhandled. The switch has no default, so an unknown id does nothing.
        switch(callbackId) {
            case 10: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Reached from button10 (id 10).
                    controller.toggleType();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Reached from button1 (id 1).
                    controller.toggleDebugMode();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Reached from button8 (id 8).
                    controller.openViewPagerPlayer();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Reached from button6 (id 6).
                    controller.openDramaSearch();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Reached from button4 (id 4).
                    controller.openDramaDiscover();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Reached from button2 (id 2).
                    controller.showShortPlayConfig();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Reached from button9 (id 9).
                    controller.launchMiniProgram();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Reached from button14 (id 14).
                    controller.requestNewPeopleCard();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Reached from button12 (id 12).
                    controller.openLogin();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Reached from button7 (id 7).
                    controller.showWelfareDialog();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Reached from button5 (id 5).
                    controller.showPassDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Reached from button3 (id 3). This is the only case that passes an argument,
                    // a fixed 0.
                    controller.openVipRecharge(0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Reached from button13 (id 13).
                    controller.showUnlockPassDialog();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.brivalio.v.show.test.TestFragment.Controller controller = mController;


                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // Reached from button11 (id 11). This is the last case, so any id outside 1 to
                    // 14 falls through the switch without a call.
                    controller.playZjyjlAnimation();
                }
                break;
            }
        }
    }
}
