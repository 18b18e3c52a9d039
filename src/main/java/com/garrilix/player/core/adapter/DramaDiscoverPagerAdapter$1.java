/*
 * Handles clicks on a discover item's control view by passing that item's bean to the adapter's
 * listener as a play request. onClick builds an AspectJ join point, wraps this listener, the view
 * and the join point in ViewClickClosure1, and passes it to AspectManager.aroundClick. If the
 * aspect proceeds, the closure calls invokeOnClick, which does nothing when no listener is set.
 */
package com.garrilix.player.core.adapter;

import android.view.View;

import com.garrilix.common.bean.drama.DramaFindBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectManager;

class DramaDiscoverPagerAdapter$1 implements View.OnClickListener {
    final DramaDiscoverPagerAdapter adapter;
    /**
     * Captured at bind time, so a click reports the drama that was bound when this listener was
     * created.
     */
    final DramaFindBean bean;

    DramaDiscoverPagerAdapter$1(DramaDiscoverPagerAdapter adapter, DramaFindBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DramaDiscoverPagerAdapter.java", DramaDiscoverPagerAdapter$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.player.core.adapter.DramaDiscoverPagerAdapter$1", "android.view.View", "v", "", "void"), 66);
    }

    static final void invokeOnClick(final DramaDiscoverPagerAdapter$1 dramaDiscoverPagerAdapter$1, View view, JoinPoint joinPoint) {
        if (dramaDiscoverPagerAdapter$1.adapter.listener != null) {
            dramaDiscoverPagerAdapter$1.adapter.listener.onPlayClick(dramaDiscoverPagerAdapter$1.bean);
        }
    }

    /**
     * This null initializer runs before the static block below, which then assigns the real static
     * part; if this line were placed after that block, it would reset the field to null.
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
                .aroundClick(new ViewClickClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
