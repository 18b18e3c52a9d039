// Stand-in for the unserved Kuaishou ad SDK: only the members this app calls.
package com.kwad.sdk.api;

/** Where content or ads are placed: an ad position id. */
public class KsScene {
    /**
     * Kept but never read here; the real SDK uses it to choose what it loads.
     */
    private final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
