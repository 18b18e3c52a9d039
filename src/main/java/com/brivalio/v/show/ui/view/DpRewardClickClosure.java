/*
 * Around-advice closure: run casts state in the order onClick packs it (view, clicked View,
 * JoinPoint), passes it to DpRewardDramaView.handleClick and returns null.
 */
package com.brivalio.v.show.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DpRewardClickClosure extends AroundClosure {
    public DpRewardClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DpRewardDramaView.handleClick((DpRewardDramaView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
