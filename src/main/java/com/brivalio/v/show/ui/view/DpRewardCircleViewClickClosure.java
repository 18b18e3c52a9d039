package com.brivalio.v.show.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * State order is view, clicked View, join point.
 */
public class DpRewardCircleViewClickClosure extends AroundClosure {
    public DpRewardCircleViewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DpRewardCircleView.handleClick((DpRewardCircleView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
