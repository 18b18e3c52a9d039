/*
 * Keeps the context from onAttach and a few fields for subclasses to use. onCreateView makes the
 * dialog window's background transparent before inflating getLayoutId(), so only the layout's own
 * drawing shows. onViewCreated then passes the inflated view to initView, so subclasses can find
 * their views there safely.
 */
package com.brivalio.v.show.plays.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment showing the layout of getLayoutId() on a transparent window; subclasses set up
 * its views in initView.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    protected Context context;
    /**
     * Subclasses store the tag they were shown under here, as CaigeRewardDialogFragment.showDialog
     * does.
     */
    protected String dialogTag;
    protected ImageView closeIv;
    protected String channelId;
    protected String doubleRewardId;

    protected abstract int getLayoutId();

    protected abstract void initView(@NonNull View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() can be null, for example when the fragment is not shown as a dialog. In that
        // case the window step is skipped and the layout is still inflated.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // container is given only for layout params; adding the view is left to the fragment
        // machinery.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /** Dismisses the dialog; with allowStateLoss it also works after the state was saved. */
    protected void dismissDialog(boolean allowStateLoss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
