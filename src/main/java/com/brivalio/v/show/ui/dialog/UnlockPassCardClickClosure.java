/*
 * Lets AspectJ around advice proceed to a click on this dialog by handing its stored state to the
 * dialog's static handler.
 */
package com.brivalio.v.show.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnlockPassCardClickClosure extends AroundClosure {
    public UnlockPassCardClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State must be ordered dialog, clicked view, join point; the run arguments are ignored.
        UnlockPassCardDialog.handleClick((UnlockPassCardDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
