/*
 * Shows an app-update prompt to logged-in users, either as a plain dialog from an Activity or as a
 * dialog fragment from a Fragment. The fragment path keeps one dialog instance across calls, sets
 * its confirm and cancel handlers, and on confirm starts an APK download built from the update
 * info. Non-forced updates close the dialog after either button, while forced ones leave it open.
 */
package com.brivalio.v.show.ui.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.app.AppBuildConfig;
import com.garrilix.common.bean.UpdateInfoBean;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.dialog.UpdateAlertDialog;
import com.brivalio.v.show.ui.dialog.Update1DialogFragment;

import unnamed.LoginChecker;
import unnamed.ApkDownloader;
import unnamed.UpdateDialogListener;

public class UpdatePromptHelper {
    /**
     * Reused across prompts so an already showing dialog is not shown again; it stays set after
     * dismissal.
     */
    Update1DialogFragment updateFragment;
    UpdateAlertDialog updateDialog;
    private ApkDownloader downloader;


    private void showUpdateDialog(final Activity activity, final UpdateInfoBean updateInfoBean) {
        // Unlike the fragment path, no null or link check is made here.
        if (LoginChecker.isLoggedIn()) {
            updateDialog = new UpdateAlertDialog(activity, updateInfoBean, false, true);
            updateDialog.show();
        }
    }

    private void showUpdateDialogFragment(final Fragment fragment, final UpdateInfoBean updateInfoBean) {

        //升级消息
        if (fragment != null && updateInfoBean != null && updateInfoBean.getVersionname() != null && !TextUtils.isEmpty(updateInfoBean.getLink())) {
            if (LoginChecker.isLoggedIn()) {
                if (updateFragment == null) {
                    updateFragment = Update1DialogFragment.newInstance();
                    updateFragment.showDialog(fragment.getChildFragmentManager(), "Update1DialogFragment", updateInfoBean);
                } else {
                    if (!updateFragment.isShowing()) {
                        updateFragment.showDialog(fragment.getChildFragmentManager(), "Update1DialogFragment", updateInfoBean);
                    }
                }
                // The listener is replaced on every prompt, so the callbacks refer to the latest
                // fragment and update info.
                updateFragment.setOnUpdateListener(new UpdateDialogListener() {
                    @Override
                    public void onConfirm() {
                        if (fragment != null && updateInfoBean != null) {
                            FragmentActivity activity = fragment.getActivity();
                            // The fragment may be detached by the time the user confirms, in which
                            // case no download starts.
                            if (activity == null) {
                                return;
                            }

                            downloader = ApkDownloader.with(activity);
                            // The file name is the app name, then the version name, then .apk,
                            // e.g. Show and 2.1 give Show2.1.apk.
                            downloader.setFileName(AppBuildConfig.appContext.getString(R.string.app_name) + updateInfoBean.getVersionname() + ".apk");
                            downloader.setUrl(updateInfoBean.getLink());
                            downloader.setSmallIcon(R.mipmap.ic_launcher);
                            // A missing checksum is passed on as an empty string rather than null.
                            String MD5 = TextUtils.isEmpty(updateInfoBean.getApkMd5()) ? "" : updateInfoBean.getApkMd5();
                            downloader.setMd5(MD5);
                            downloader.start();

                            // An Is_force value of 1 keeps the dialog up after the download
                            // starts.
                            if (updateInfoBean.getIs_force() != 1) {
                                if (updateFragment != null) {
                                    updateFragment.dismissDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (updateInfoBean.getIs_force() != 1) {
                            if (updateFragment != null) {
                                updateFragment.dismissDialog();
                            }
                        }
                    }
                });
            }
        }
    }


    public void promptFromFragment(Fragment fragment, UpdateInfoBean updateInfoBean) {
        showUpdateDialogFragment(fragment, updateInfoBean);
    }

    public void promptFromActivity(Activity activity, UpdateInfoBean updateInfoBean) {
        showUpdateDialog(activity, updateInfoBean);
    }
}
