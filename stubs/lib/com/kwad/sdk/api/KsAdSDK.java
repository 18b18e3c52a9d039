// Stand-in for the unserved Kuaishou ad SDK: only the members this app calls.
package com.kwad.sdk.api;

/** The Kuaishou SDK's global settings. */
public final class KsAdSDK {
    private static volatile int themeMode;

    private KsAdSDK() {
    }

    /** The colour theme of the SDK's pages (the app passes 1, 2 or 10000). */
    public static void setThemeMode(int mode) {
        themeMode = mode;
    }
}
