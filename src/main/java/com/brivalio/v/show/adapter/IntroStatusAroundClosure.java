/*
 * Runs as an AspectJ around-closure: run ignores its args, calls onClick on the listener held in
 * state[0] with the StatusType held in state[1], and always returns null.
 */
package com.brivalio.v.show.adapter;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IntroStatusAroundClosure extends AroundClosure {

  public IntroStatusAroundClosure(Object[] state) {
    super(state);
  }

  @Override // org.aspectj.runtime.internal.AroundClosure
  public Object run(Object[] args) {
    Object[] state = this.state;
    ((ExpandableTextView.OnExpandOrContractClickListener) state[0]).onClick((StatusType) state[1]);
    return null;
  }
}
