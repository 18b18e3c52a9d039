/*
 * Lets AspectJ around advice proceed to a click on the second reward dialog by handing its stored
 * state to that dialog's static handler.
 */
package com.brivalio.v.show.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DpRewardFragment2ClickClosure extends AroundClosure {
    public DpRewardFragment2ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State must be ordered dialog, clicked view, join point; the run arguments are ignored.
        DpRewardDialogFragment2.handleClick((DpRewardDialogFragment2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
