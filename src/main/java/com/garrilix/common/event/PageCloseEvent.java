/*
 * Carries one public boolean, close, set by the constructor for subscribers to read.
 */
package com.garrilix.common.event;

/** A page asks to close. */
public class PageCloseEvent {
    public boolean close;

    public PageCloseEvent(boolean close) {
        this.close = close;
    }
}
