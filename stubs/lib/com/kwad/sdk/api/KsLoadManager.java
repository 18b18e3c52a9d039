// Stand-in for the unserved Kuaishou ad SDK: only the members this app calls.
package com.kwad.sdk.api;

/** Loads the SDK's pages. */
public interface KsLoadManager {
    /** The content page (the short-drama feed) for a scene. */
    KsContentPage loadContentPage(KsScene scene);
}
