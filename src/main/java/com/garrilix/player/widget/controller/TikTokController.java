/*
 * Subclasses BaseVideoController only to supply its layout id; the constructor passes the context
 * straight to the base class.
 */
package com.garrilix.player.widget.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/** The pager's video controller: no layout of its own, only the page's control components. */
public class TikTokController extends BaseVideoController {
    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
