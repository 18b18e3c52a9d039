package com.brivalio.v.show.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VipRechargeClickClosure extends AroundClosure {
    public VipRechargeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Expects state ordered dialog, clicked view, join point; run arguments are ignored and
        // the void handler yields null.
        VipRechargeDialog2.handleOnClick((VipRechargeDialog2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
