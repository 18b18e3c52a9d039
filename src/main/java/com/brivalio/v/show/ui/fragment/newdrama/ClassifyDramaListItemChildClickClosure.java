/*
 * AspectJ around closure that replays a captured item-click call on a list adapter when around
 * advice proceeds through run.
 */
package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ClassifyDramaListItemChildClickClosure extends AroundClosure {

    public ClassifyDramaListItemChildClickClosure(
            Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((OnItemClickListener) state[0]).onItemClick((BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]));
        return null;
    }
}
