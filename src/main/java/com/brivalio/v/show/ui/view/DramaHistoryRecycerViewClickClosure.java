/*
 * Around-closure whose state holds a list view, an adapter, an item view, a boxed position and a
 * join point; run passes them to DramaHistoryRecycerView3.handleItemClick.
 */
package com.brivalio.v.show.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DramaHistoryRecycerViewClickClosure extends AroundClosure {
    public DramaHistoryRecycerViewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The position is stored boxed and unwrapped with Conversions.intValue, and null is
        // returned.
        DramaHistoryRecycerView3.handleItemClick((DramaHistoryRecycerView3) state[0],(BaseQuickAdapter) state[1],(View) state[2], Conversions.intValue(state[3]),(JoinPoint) state[4]);
        return null;
    }
}
