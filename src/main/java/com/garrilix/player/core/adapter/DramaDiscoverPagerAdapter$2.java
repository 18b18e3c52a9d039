/*
 * Handles clicks on a discover item's continue-watch view by passing its bean to the adapter
 * listener's onDetailClick. onClick creates an AspectJ join point and bundles this listener, the
 * view and the join point into ViewClickClosure2 for AspectManager.aroundClick. Only if the aspect
 * proceeds does the closure reach invokeOnClick.
 */
package com.garrilix.player.core.adapter;

import android.view.View;

import com.garrilix.common.bean.drama.DramaFindBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectManager;

class DramaDiscoverPagerAdapter$2 implements View.OnClickListener {
    final DramaDiscoverPagerAdapter adapter;
    /**
     * Captured at bind time, so a click reports the drama this listener was created for.
     */
    final DramaFindBean bean;

    DramaDiscoverPagerAdapter$2(DramaDiscoverPagerAdapter adapter, DramaFindBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DramaDiscoverPagerAdapter.java", DramaDiscoverPagerAdapter$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.player.core.adapter.DramaDiscoverPagerAdapter$2", "android.view.View", "v", "", "void"), 74);
    }

    static final void invokeOnClick(final DramaDiscoverPagerAdapter$2 dramaDiscoverPagerAdapter$2, View view, JoinPoint joinPoint) {
        // The adapter's listener is read when the click happens, so a listener set after binding
        // still receives it, and a null listener drops the click.
        if (dramaDiscoverPagerAdapter$2.adapter.listener != null) {
            dramaDiscoverPagerAdapter$2.adapter.listener.onDetailClick(dramaDiscoverPagerAdapter$2.bean);
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        // The click is handed to the aspect, which runs invokeOnClick through the closure
        AspectManager.getInstance()
                .aroundClick(new ViewClickClosure2(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
