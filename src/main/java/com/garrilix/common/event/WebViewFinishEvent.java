/*
 * Carries the tag as a public string set by the constructor.
 */
package com.garrilix.common.event;

/** A web page screen finished; tag names it. */
public class WebViewFinishEvent {
    public String tag;

    public WebViewFinishEvent(String tag) {
        this.tag = tag;
    }
}
