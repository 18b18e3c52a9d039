// Stand-in for SmartRefreshLayout's material header: the served one (2.1.0) is built on the old
// support library, and the 3.x kernel's header is not served. A spinner shown while refreshing.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {
    private final ProgressBar progress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        progress = new ProgressBar(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(progress, params);
        setMinimumHeight((int) (56 * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Spins in every state but None, pulling included; SmartRefreshLayout's MaterialHeader
        // grows its arc with the pull and only starts spinning once refreshing.
        progress.setVisibility(newState == RefreshState.None ? INVISIBLE : VISIBLE);
    }
}
