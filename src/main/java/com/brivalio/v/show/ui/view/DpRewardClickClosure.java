package com.brivalio.v.show.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Passes the click on to DpRewardDramaView.onClick with the view stored
 * in the closure state.
 */
public class DpRewardClickClosure extends AroundClosure {
    public DpRewardClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((DpRewardDramaView) state[0]).onClick((View) state[1]);
        return null;
    }
}
