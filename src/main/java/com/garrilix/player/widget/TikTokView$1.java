/*
 * The view's click handler, routed through an around advice. onClick builds a join point for
 * itself, packs the listener, view and join point into a closure, and gives it to AspectManager's
 * aroundClick. handleClick does the actual click work.
 */
package com.garrilix.player.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectManager;

/**
 * Click listener of TikTokView; the click goes through AspectManager, then handleClick plays the
 * locked episode through the listener or toggles play and pause.
 */
class TikTokView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final TikTokView tikTokView;

    static {
        initJoinPoints();
    }

    TikTokView$1(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    /**
     * Builds the static part of the join point once, when the class loads, so each click only adds
     * the dynamic part.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TikTokView.java", TikTokView$1.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.garrilix.player.widget.TikTokView$1", "android.view.View", "v", "", "void"), 56);
    }

    static final void handleClick(TikTokView$1 listener, View view, JoinPoint joinPoint) {
        TikTokView tikTokView = listener.tikTokView;
        // The null checks keep a tap harmless before a listener is set or a wrapper is attached;
        // when neither branch is taken, the tap does nothing.
        if (tikTokView.playCtrlListener != null && tikTokView.playCtrlListener.isPlay()) {
            tikTokView.playCtrlListener.tryPlay();
        } else if (tikTokView.controlWrapper != null) {
            tikTokView.controlWrapper.togglePlay();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        Object[] args = {this, view, joinPoint};
        AspectManager.aspectOf().aroundClick(new TikTokViewClosure(args).linkClosureAndJoinPoint(69648));
    }
}
