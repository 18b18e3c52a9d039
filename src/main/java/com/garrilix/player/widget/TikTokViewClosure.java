/*
 * Lets an around advice run a click on TikTokView$1 later by passing the stored listener, view and
 * join point to handleClick.
 */
package com.garrilix.player.widget;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TikTokViewClosure extends AroundClosure {
	public TikTokViewClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		TikTokView$1.handleClick((TikTokView$1) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
