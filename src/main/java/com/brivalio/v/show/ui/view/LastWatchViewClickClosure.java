/*
 * Around-closure whose run reads a LastWatchView, a clicked view and a join point from its stored
 * state, calls LastWatchView.handleClick with them, and returns null.
 */
package com.brivalio.v.show.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LastWatchViewClickClosure extends AroundClosure {
    public LastWatchViewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LastWatchView.handleClick((LastWatchView) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
