/*
 * Around-advice closure: run reads the target DpRewardCircleView, the clicked View and the
 * JoinPoint from state, passes them to DpRewardCircleView.handleClick and returns null.
 */
package com.brivalio.v.show.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAroundClosure extends AroundClosure {
    public ClickAroundClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DpRewardCircleView.handleClick((DpRewardCircleView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
