/*
 * Adapts an around-advice closure: run ignores its arguments, forwards its three saved state slots
 * (handler object, clicked View, join point) to ChatInputDialog$3.handleClick, and returns null.
 */
package com.brivalio.v.show.plays.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatInputClickClosure extends AroundClosure {

    public ChatInputClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChatInputDialog$3.handleClick((ChatInputDialog$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
