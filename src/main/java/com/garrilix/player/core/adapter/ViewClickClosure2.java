/*
 * Runs the continue-watch click for the aspect. run unpacks the listener, view and join point
 * stored in state, in that order, passes them to invokeOnClick, ignores args and returns null.
 */
package com.garrilix.player.core.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure2 extends AroundClosure {
    public ViewClickClosure2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DramaDiscoverPagerAdapter$2.invokeOnClick((DramaDiscoverPagerAdapter$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
