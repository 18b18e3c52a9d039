package com.brivalio.v.show.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.garrilix.common.bean.UpdateInfoBean;
import com.brivalio.v.show.R;

import unnamed.ApkDownloader;

/**
 * The update prompt as a plain dialog. Updating downloads the package in the app (and hands it to
 * the installer) or opens the link in the browser; a forced update can't be put off.
 */
public class UpdateAlertDialog extends AlertDialog {

    public UpdateAlertDialog(Activity activity, UpdateInfoBean updateInfo, boolean cancelable, boolean downloadInApp) {
        super(activity);
        boolean force = updateInfo.getIs_force() == 1;
        setCancelable(cancelable && !force);
        setTitle("发现新版本 " + updateInfo.getVersionname());
        setMessage("新版本已发布，是否立即更新？");
        DialogInterface.OnClickListener update = (dialog, which) -> {
            if (downloadInApp) {
                ApkDownloader downloader = ApkDownloader.with(activity);
                downloader.setFileName(activity.getString(R.string.app_name) + updateInfo.getVersionname() + ".apk");
                downloader.setUrl(updateInfo.getLink());
                downloader.setSmallIcon(R.mipmap.ic_launcher);
                downloader.setMd5(updateInfo.getApkMd5() == null ? "" : updateInfo.getApkMd5());
                downloader.start();
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.getLink())));
            }
        };
        setButton(BUTTON_POSITIVE, "立即更新", update);
        if (!force) {
            setButton(BUTTON_NEGATIVE, "以后再说", (dialog, which) -> dismiss());
        } else {
            // The button's own handling dismisses the dialog after the click; a forced one stays up.
            setOnShowListener(dialog -> getButton(BUTTON_POSITIVE).setOnClickListener(v -> update.onClick(this, BUTTON_POSITIVE)));
        }
    }
}
