package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SquareFragmentClickClosure extends AroundClosure {

    public SquareFragmentClickClosure(
            Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DPDramaSquareFragment$1$1.aroundOnClick((DPDramaSquareFragment$1$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
