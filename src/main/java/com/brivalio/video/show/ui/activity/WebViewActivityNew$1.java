/*
 * Click listener for the back button whose onClick does not act directly. It builds a join point
 * from the static part made at class load and hands a BackClickClosure to
 * AspectManager.aroundClick. When that closure runs, it calls handleBackClick, which steps back in
 * web history or finishes the activity.
 */
package com.brivalio.video.show.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectManager;

class WebViewActivityNew$1 implements View.OnClickListener {

  /**
   * Built once in the static initializer, so every onClick reuses the same static part.
   */
  private static JoinPoint.StaticPart clickPointcut;
  final WebViewActivityNew activity;

  WebViewActivityNew$1(WebViewActivityNew activity) {
    this.activity = activity;
  }

  private static void initPointcut() {
    Factory factory = new Factory("WebViewActivityNew.java", WebViewActivityNew$1.class);
    clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.activity.WebViewActivityNew$1", "android.view.View", "v", "", "void"), 180);
  }

  static final void handleBackClick(WebViewActivityNew$1 listener, View view, JoinPoint joinPoint) {
    // canBack already calls goBack when history exists, so finish runs only when there is no page
    // left to return to.
    if (!listener.activity.canBack()) {
      listener.activity.finish();
    }

  }

  static {
    initPointcut();
  }

  // 点击事件经切面环绕后再执行
  @Override
  public void onClick(View view) {
    JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
    AspectManager aspectManager = AspectManager.aspectOf();
    // The order must match the indexes BackClickClosure.run reads: 0 is the listener, 1 the view,
    // 2 the join point.
    Object[] state = new Object[]{this, view, joinPoint};
    aspectManager.aroundClick(new BackClickClosure(state).linkClosureAndJoinPoint(69648));
  }
}
