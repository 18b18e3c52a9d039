/*
 * Lets AspectJ around advice proceed to a click by calling the stored dialog's own onClick with
 * the stored view.
 */
package com.brivalio.v.show.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnsubscribeClickClosure extends AroundClosure {
    public UnsubscribeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 must hold the dialog and slot 1 the view; the run arguments are ignored.
        Object[] state = this.state;
        ((UnsubscribeDialog) state[0]).onClick((View) state[1]);
        return null;
    }
}
