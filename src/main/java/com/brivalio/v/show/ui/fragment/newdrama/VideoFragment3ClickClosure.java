/*
 * AspectJ around closure that replays a captured view click once the advice calls run.
 */
package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class VideoFragment3ClickClosure extends AroundClosure {

    public VideoFragment3ClickClosure(
            Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((View.OnClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
