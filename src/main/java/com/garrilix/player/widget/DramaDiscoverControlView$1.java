/*
 * A click listener that the discover control view sets on itself. Each click is passed through
 * AspectJ's join-point machinery instead of being handled in place. A join point is built from a
 * static part that is created once at class load. It is packed with the listener and the clicked
 * view, and the result goes to AspectManager.aroundClick.
 */
package com.garrilix.player.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectManager;

class DramaDiscoverControlView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    DramaDiscoverControlView$1(DramaDiscoverControlView dramaDiscoverControlView) {
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinMakeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
        AspectManager aspectManager = AspectManager.aspectOf();
        Object[] args = {this, view, joinMakeJP};
        aspectManager.aroundClick(new DramaDiscoverControlView1Closure(args).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(DramaDiscoverControlView$1 listener, View view, JoinPoint joinPoint) {

    }

    static {
        // Runs once when the class loads, so onClickJoinPoint is set before any onClick call reads
        // it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DramaDiscoverControlView.java", DramaDiscoverControlView$1.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.garrilix.player.widget.DramaDiscoverControlView$1", "android.view.View", "v", "", "void"), 81);

    }
}
