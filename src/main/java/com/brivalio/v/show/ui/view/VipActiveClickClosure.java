/*
 * Around-advice closure: run casts state[0] to VipActiveChannelView, calls its onClick with
 * state[1] as the View, ignores its own arguments and returns null.
 */
package com.brivalio.v.show.ui.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class VipActiveClickClosure extends AroundClosure {
    public VipActiveClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((VipActiveChannelView) state[0]).onClick((View) state[1]);
        return null;
    }
}
