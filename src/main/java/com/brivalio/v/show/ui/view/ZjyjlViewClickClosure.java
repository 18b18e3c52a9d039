/*
 * Around-closure that reads a ZjyjlView and a clicked view from its stored state and calls that
 * view's onClick directly; only the first two state entries are read.
 */
package com.brivalio.v.show.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZjyjlViewClickClosure extends AroundClosure {
    public ZjyjlViewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((ZjyjlView) state[0]).onClick((View) state[1]);
        return null;
    }
}
