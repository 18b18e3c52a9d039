package com.brivalio.v.show.ui.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class VipRechargeClickClosure extends AroundClosure {
    public VipRechargeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Expects state ordered dialog, clicked view, join point; run arguments are ignored and
        // the dialog's own click handler runs.
        ((VipRechargeDialog2) state[0]).onClick((View) state[1]);
        return null;
    }
}
