/*
 * Holds the state for one close-button click so the around advice can resume it; run reads the
 * listener, the view and the join point from state and calls the close handler.
 */
package com.brivalio.video.show.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickClosure extends AroundClosure {

  public CloseClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    WebViewActivityNew$4.handleCloseClick((WebViewActivityNew$4) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
