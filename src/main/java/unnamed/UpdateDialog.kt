/*
 * Shows an update alert built from an UpdateInfoBean on the given activity; a null activity shows
 * nothing.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.garrilix.common.bean.UpdateInfoBean

/** Tells of a new version; updating opens its download link. A forced update can't be put off. */
class UpdateDialog {
    fun show(activity: Activity?, info: UpdateInfoBean) {
        activity ?: return
        val builder = AlertDialog.Builder(activity)
            .setTitle("发现新版本 ${info.versionname ?: ""}")
            .setMessage("新版本已发布，是否立即更新？")
            .setCancelable(info.is_force != 1)
            .setPositiveButton("立即更新", null)
        // Only a non-forced update (is_force other than 1) gets a put-off button.
        if (info.is_force != 1) builder.setNegativeButton("以后再说", null)
        val dialog = builder.show()
        // The listener is set after show() so that a tap does not auto-dismiss the dialog: a
        // forced update stays up after its link opens.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.link)))
            if (info.is_force != 1) dialog.dismiss()
        }
    }
}
