/*
 * Click listener for the close button, built the same way as the back listener. onClick wraps the
 * click in a CloseClickClosure and passes it to AspectManager.aroundClick. When that closure runs,
 * handleCloseClick finishes the activity without looking at web history.
 */
package com.brivalio.video.show.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectManager;

class WebViewActivityNew$4 implements View.OnClickListener {

  private static JoinPoint.StaticPart clickPointcut;
  final WebViewActivityNew activity;

  WebViewActivityNew$4(WebViewActivityNew activity) {
    this.activity = activity;
  }

  private static void initPointcut() {
    Factory factory = new Factory("WebViewActivityNew.java", WebViewActivityNew$4.class);
    clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.activity.WebViewActivityNew$2", "android.view.View", "view", "", "void"), 189);
  }

  /**
   * Unlike handleBackClick, this never checks history, so close always leaves the screen.
   */
  static final void handleCloseClick(WebViewActivityNew$4 listener, View view, JoinPoint joinPoint) {
    listener.activity.finish();
  }

  static {
    // Runs once when the class loads, so clickPointcut is set before any onClick can read it.
    initPointcut();
  }

  // 点击事件经切面环绕后再执行
  @Override
  public void onClick(View view) {
    JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
    AspectManager aspectManager = AspectManager.aspectOf();
    // Same layout that CloseClickClosure.run reads: 0 is the listener, 1 the view, 2 the join
    // point.
    Object[] state = new Object[]{this, view, joinPoint};
    aspectManager.aroundClick(new CloseClickClosure(state).linkClosureAndJoinPoint(69648));
  }
}
