/*
 * AspectJ around closure that replays a click handled by the search fragment's own onClick when
 * advice proceeds.
 */
package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchFragmentClosure extends AroundClosure {

    public SearchFragmentClosure(
            Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((DPDramaSearchFragment) state[0]).onClick((View) state[1]);
        return null;
    }
}
