/*
 * showDialog stores the update info and sets cancelability before showing. onCreateDialog builds
 * an AlertDialog, taking the version name and force flag from that info or, after recreation, from
 * the saved state. onStart then replaces the button clicks so they only call the listener.
 * dismissDialog is how the listener closes the prompt.
 */
package com.brivalio.v.show.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.UpdateInfoBean;

import unnamed.UpdateDialogListener;

/**
 * The update prompt as a dialog fragment. Its buttons only tell the listener; the listener decides
 * whether the prompt goes away (a forced update keeps it up).
 */
public class Update1DialogFragment extends DialogFragment {
    private UpdateInfoBean updateInfo;
    private UpdateDialogListener listener;
    private static final String KEY_VERSION_NAME = "update_version_name";
    private static final String KEY_FORCE = "update_force";
    private String versionName;
    private boolean force;

    public static Update1DialogFragment newInstance() {
        return new Update1DialogFragment();
    }

    public void showDialog(FragmentManager manager, String tag, UpdateInfoBean updateInfo) {
        this.updateInfo = updateInfo;
        // is_force 1 makes the prompt non-cancelable, so back and outside touches are ignored.
        setCancelable(updateInfo.getIs_force() != 1);
        show(manager, tag);
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void setOnUpdateListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // updateInfo is set only by showDialog, so it is null after the fragment is recreated and
        // the saved values are used instead.
        if (updateInfo != null) {
            versionName = String.valueOf(updateInfo.getVersionname());
            force = updateInfo.getIs_force() == 1;
        } else if (savedInstanceState != null) {
            versionName = savedInstanceState.getString(KEY_VERSION_NAME);
            force = savedInstanceState.getBoolean(KEY_FORCE);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle("发现新版本 " + versionName)
                .setMessage("新版本已发布，是否立即更新？")
                .setPositiveButton("立即更新", null);
        // A forced prompt gets no negative button, so onCancel cannot fire.
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the title and the forced choice survive recreation.
        outState.putString(KEY_VERSION_NAME, versionName);
        outState.putBoolean(KEY_FORCE, force);
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart shows the dialog, and AlertDialog has created its buttons by then, so
        // getButton returns them here.
        AlertDialog dialog = (AlertDialog) getDialog();
        // Replaces the buttons' dismissing clicks so that only the listener closes the prompt.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // With no listener set, the click does nothing and the prompt stays up.
            if (listener != null) listener.onConfirm();
        });
        // Null when a forced update left out the negative button.
        if (dialog.getButton(AlertDialog.BUTTON_NEGATIVE) != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                if (listener != null) listener.onCancel();
            });
        }
    }
}
