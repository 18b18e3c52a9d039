/*
 * Runs the control-view click for the aspect. run unpacks the listener, view and join point stored
 * in state, in that order, calls invokeOnClick, ignores args and returns null.
 */
package com.garrilix.player.core.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure1 extends AroundClosure {
    public ViewClickClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DramaDiscoverPagerAdapter$1.invokeOnClick((DramaDiscoverPagerAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
