/*
 * Starts from the manifest's launch Intent and, for up to six screens, builds each activity from
 * the Intent the previous one started. For each screen it prints the visible non-empty texts and
 * writes a PNG screenshot. Screen index 1 gets its agree button clicked, and any LoginActivity
 * gets its skip button clicked before waiting for the next start.
 */
package com.brivalio.v.show;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brivalio.video.show.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a user would: the launcher activity from the manifest, against the backend
 * stand-in, following each screen it hands over to (the agreement agreed, the login page skipped). Prints the texts each screen shows and saves
 * a screenshot of each in target/screenshots. No assertions: this is the app's start, not a test.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends BackendTestBase {

    @Test
    public void launch() throws Exception {
        // Robolectric resolves the launch Intent from the app's manifest.
        Intent intent = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
        // Stops after six screens, or earlier once waitForStart returns null.
        for (int screen = 0; intent != null && screen < 6; screen++) {
            // The class is loaded from the Intent's component name; asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle(500);
            show(activity, screen);
            if (screen == 1) activity.findViewById(com.garrilix.splash.R.id.btn_agree).performClick();
            if (activity instanceof LoginActivity) activity.findViewById(R.id.tv_btn_jump).performClick();
            intent = waitForStart(activity, 20_000);
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getName());
        print(root, "  ");
        // The decor view may not be laid out yet, and Bitmap.createBitmap rejects a zero size, so
        // each dimension is clamped to at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        // Files are named by screen index and activity name, for example "2-MainActivity.png", so
        // screens sort in launch order.
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            // The indent is passed down unchanged, so the output is one flat list in pre-order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    /**
     * Lets the class run outside a test runner, with exit code 0 on success and 1 otherwise.
     */
    public static void main(String[] args) {
        System.exit(new JUnitCore().run(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }
}
