/*
 * Handles clicks on a discover item's follow view by passing its bean to the adapter listener's
 * onPlayClick, the same callback the control view uses. onClick wraps this listener, the view and
 * a fresh join point in ViewClickClosure3 and passes it to AspectManager.aroundClick, which may or
 * may not proceed into invokeOnClick.
 */
package com.garrilix.player.core.adapter;

import android.view.View;

import com.garrilix.common.bean.drama.DramaFindBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectManager;

class DramaDiscoverPagerAdapter$3 implements View.OnClickListener {
    final DramaDiscoverPagerAdapter adapter;
    /**
     * Captured at bind time, so a click reports the drama this listener was made for.
     */
    final DramaFindBean bean;

    DramaDiscoverPagerAdapter$3(DramaDiscoverPagerAdapter adapter, DramaFindBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DramaDiscoverPagerAdapter.java", DramaDiscoverPagerAdapter$3.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.player.core.adapter.DramaDiscoverPagerAdapter$3", "android.view.View", "v", "", "void"), 82);
    }

    static final void invokeOnClick(final DramaDiscoverPagerAdapter$3 dramaDiscoverPagerAdapter$3, View view, JoinPoint joinPoint) {
        if (dramaDiscoverPagerAdapter$3.adapter.listener != null) {
            dramaDiscoverPagerAdapter$3.adapter.listener.onPlayClick(dramaDiscoverPagerAdapter$3.bean);
        }
    }

    /**
     * One static part is shared by all instances of this class and is set once by the static
     * block; each click builds a new join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        // The click is handed to the aspect, which runs invokeOnClick through the closure
        AspectManager.getInstance()
                .aroundClick(new ViewClickClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
