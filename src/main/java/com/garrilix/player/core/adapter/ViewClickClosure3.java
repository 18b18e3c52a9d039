/*
 * Runs the follow-view click for the aspect. run unpacks the listener, view and join point stored
 * in state, in that order, passes them to invokeOnClick, ignores args and returns null.
 */
package com.garrilix.player.core.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure3 extends AroundClosure {
    public ViewClickClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DramaDiscoverPagerAdapter$3.invokeOnClick((DramaDiscoverPagerAdapter$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
