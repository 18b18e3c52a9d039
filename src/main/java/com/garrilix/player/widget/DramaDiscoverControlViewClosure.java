/*
 * Lets an around advice run a click on DramaDiscoverControlView later: the state array holds the
 * view, clicked view and join point, and run passes them to handleClick.
 */
package com.garrilix.player.widget;

import org.aspectj.runtime.internal.AroundClosure;

public class DramaDiscoverControlViewClosure extends AroundClosure {
	public DramaDiscoverControlViewClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		DramaDiscoverControlView.handleClick((DramaDiscoverControlView) state[0], (android.view.View) state[1],
				(org.aspectj.lang.JoinPoint) state[2]);
		return null;
	}
}
