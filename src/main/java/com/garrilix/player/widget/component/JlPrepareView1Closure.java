/*
 * An around-advice closure that, when the aspect proceeds, forwards its three stored arguments to
 * JlPrepareView$1.handleClick and returns null, because that call yields nothing.
 */
package com.garrilix.player.widget.component;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JlPrepareView1Closure extends AroundClosure {
	public JlPrepareView1Closure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Slots are read by position: state[0] listener, state[1] view, state[2] join point.
		Object[] state = this.state;
		JlPrepareView$1.handleClick((JlPrepareView$1) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
