package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchEmptyViewClosure extends AroundClosure {

    public SearchEmptyViewClosure(
            Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DPDramaSearchEmptyFragment$1$1.selectTab((DPDramaSearchEmptyFragment$1$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
