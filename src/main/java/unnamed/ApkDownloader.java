/*
 * Configured through its setters after with(); start() then runs the download on an IO thread
 * through HandlerUtil. The response body streams into the app's external downloads folder while
 * feeding an MD5 digest and updating one low-importance notification. After the stream ends, the
 * notification is cancelled, the hash compared, and the install started back on the UI thread. Any
 * exception along the way cancels the notification, deletes the partial file and shows a toast.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an update package from its link (showing the progress in a notification), checks it
 * against the expected MD5 when one is given, and hands the file to the system installer.
 */
public class ApkDownloader {
    private static final String CHANNEL_ID = "apk_download";
    private static final int NOTIFICATION_ID = 1001;

    private final Context context;
    private String fileName;
    private String url;
    private int smallIcon;
    /**
     * Empty means no check, because the comparison below runs only for a non-empty value.
     */
    private String md5 = "";

    private ApkDownloader(Context context) {
        // Keeps the application context, so a downloader that outlives the calling activity holds
        // no reference to that activity.
        this.context = context.getApplicationContext();
    }

    public static ApkDownloader with(Context context) {
        return new ApkDownloader(context);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void start() {
        // Returns at once; the outcome surfaces only as a toast or the system installer.
        HandlerUtil.runOnIo(this::download);
    }

    private void download() {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from Android O onward. Creating a channel with an id that already
            // exists is allowed, so each download can make this call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(fileName)
                .setOngoing(true);
        // The call is synchronous, which is why start() moves this work to an IO thread;
        // try-with-resources closes the response on every path.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-success status is thrown so that the catch below does the cleanup.
            if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
            // contentLength is -1 when the server sends no length. In that case percent stays 0
            // and the progress bar is indeterminate.
            long total = response.body().contentLength();
            MessageDigest digest = MessageDigest.getInstance("MD5");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    digest.update(buffer, 0, n);
                    done += n;
                    // Example: 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
                    // The multiply runs in long, so large files don't overflow.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Notifies only when the whole percent changes: at most 101 times for a known
                    // length and once for an unknown one, rather than on every 8 KB chunk.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        manager.notify(NOTIFICATION_ID, notification.setProgress(100, percent, total <= 0).build());
                    }
                }
            }
            // Cancelled before the check so the ongoing notification goes away whatever the
            // outcome.
            manager.cancel(NOTIFICATION_ID);
            // %032x pads with leading zeros, so the hex string is always 32 characters and can be
            // compared against an MD5 given as 32 hex digits, ignoring case.
            String actual = String.format("%032x", new BigInteger(1, digest.digest()));
            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(actual)) {
                // A file that fails the check is removed, and the installer is never reached.
                file.delete();
                HandlerUtil.runOnUiThread(() -> ToastUtils2.showShort("安装包校验失败，请重新下载"));
                return;
            }
            HandlerUtil.runOnUiThread(() -> install(file));
        } catch (Exception e) {
            manager.cancel(NOTIFICATION_ID);
            file.delete();
            HandlerUtil.runOnUiThread(() -> ToastUtils2.showShort("下载失败"));
        }
    }

    private void install(File file) {
        // The authority is the package name plus .fileprovider, which has to match a FileProvider
        // declared for the app.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // NEW_TASK is required because the activity is started from the application context, and
        // the read grant lets the installer open the content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
