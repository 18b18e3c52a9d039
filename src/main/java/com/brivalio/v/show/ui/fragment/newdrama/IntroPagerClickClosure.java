package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IntroPagerClickClosure extends AroundClosure {

    public IntroPagerClickClosure(
            Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DPDramaIntroductionPagerFragment$1$1.onClickAdvice((DPDramaIntroductionPagerFragment$1$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
