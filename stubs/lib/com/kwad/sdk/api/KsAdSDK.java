// Stand-in for the unserved Kuaishou ad SDK: only the members this app calls.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The Kuaishou SDK's global settings. This stand-in reaches no content service: its content page
 * is a plain empty page, loaded under the theme mode in force.
 */
public final class KsAdSDK {
    private static volatile int themeMode;

    private KsAdSDK() {
    }

    /** The colour theme of the SDK's pages (the app passes 1, 2 or 10000). */
    public static void setThemeMode(int mode) {
        themeMode = mode;
    }

    public static KsLoadManager getLoadManager() {
        // The scene is ignored: every call gives a new empty page that carries the current theme
        // mode, whatever the position id, where the real SDK loads the content configured for that
        // id.
        return scene -> {
            Fragment page = ContentFragment.create(themeMode);
            return () -> page;
        };
    }

    /** The content page: nothing to show; its arguments keep the theme mode it was loaded under. */
    public static final class ContentFragment extends Fragment {
        static ContentFragment create(int themeMode) {
            ContentFragment fragment = new ContentFragment();
            Bundle args = new Bundle();
            args.putInt("theme_mode", themeMode);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView empty = new TextView(inflater.getContext());
            empty.setText("暂无内容");
            empty.setGravity(Gravity.CENTER);
            return empty;
        }
    }
}
