/*
 * Adapts an around-advice closure: run ignores its arguments, forwards its three saved state slots
 * (fragment, clicked View, join point) to ShowGoldDialogFragment.handleClick, and returns null.
 */
package com.brivalio.v.show.plays.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowGoldClickClosure extends AroundClosure {

    public ShowGoldClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShowGoldDialogFragment.handleClick((ShowGoldDialogFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
