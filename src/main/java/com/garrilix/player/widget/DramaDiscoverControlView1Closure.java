/*
 * Lets an around advice run a click on DramaDiscoverControlView$1 later: the state array holds the
 * listener, view and join point, and run passes them to handleClick.
 */
package com.garrilix.player.widget;

import org.aspectj.runtime.internal.AroundClosure;

public class DramaDiscoverControlView1Closure extends AroundClosure {
	public DramaDiscoverControlView1Closure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		DramaDiscoverControlView$1.handleClick((DramaDiscoverControlView$1) state[0], (android.view.View) state[1],
				(org.aspectj.lang.JoinPoint) state[2]);
		return null;
	}
}
