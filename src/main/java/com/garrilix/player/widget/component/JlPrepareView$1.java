/*
 * Handles clicks on the status button of JlPrepareView's network warning. onClick builds a join
 * point and hands a closure to AspectManager.aroundClick. When the closure runs, handleClick hides
 * the warning and allows play on mobile networks through the shared VideoViewManager. It then
 * starts playback through the view's ControlWrapper.
 */
package com.garrilix.player.widget.component;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectManager;

import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 触发网络错误界面 点击事件
 */
class JlPrepareView$1 implements View.OnClickListener {
	/**
	 * Built once in the static block and shared by every click's join point.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	final JlPrepareView prepareView;

	static {
		initStaticParts();
	}

	JlPrepareView$1(JlPrepareView view) {
		prepareView = view;
	}

	private static void initStaticParts() {
		Factory factory = new Factory("JlPrepareView.java", JlPrepareView$1.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.garrilix.player.widget.component.JlPrepareView$1",
						"android.view.View", "v", "", "void"), 54);
	}

	static final void handleClick(JlPrepareView$1 listener, View view, JoinPoint joinPoint) {
		listener.prepareView.netWarningLayout.setVisibility(View.GONE);
		/**
		 * 处于移动网络，继续播放
		 */
		VideoViewManager.instance().setPlayOnMobileNetwork(true);
		// controlWrapper stays null until JlPrepareView.attach runs, so this step needs attach to
		// have happened first.
		listener.prepareView.controlWrapper.start();
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
		AspectManager aspect = AspectManager.aspectOf();
		// The order here (listener, view, join point) is the order handleClick takes its
		// arguments.
		Object[] args = {this, view, joinPoint};
		aspect.aroundClick(new JlPrepareView1Closure(args).linkClosureAndJoinPoint(69648));
	}
}
