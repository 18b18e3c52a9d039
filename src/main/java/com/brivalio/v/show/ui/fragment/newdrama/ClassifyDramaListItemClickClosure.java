package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ClassifyDramaListItemClickClosure extends AroundClosure {

    public ClassifyDramaListItemClickClosure(
            Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DPClassifyDramaListFragment$2.handleItemClick((DPClassifyDramaListFragment$2) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
