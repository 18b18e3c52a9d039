/*
 * Holds the state for one back-button click so the around advice can resume it; run reads the
 * listener, the view and the join point from state and calls the back handler.
 */
package com.brivalio.video.show.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {

  public BackClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    WebViewActivityNew$1.handleBackClick((WebViewActivityNew$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
