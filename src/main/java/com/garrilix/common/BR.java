/*
 * Integer ids that data binding uses to name bindable properties; _all, at 0, stands for every
 * property of a binding at once.
 */
package com.garrilix.common;

/** Bindable property ids of this module's bindings. */
public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int errorDes = 4;

  public static final int errorDescription = 5;

  public static final int isTransparent = 7;

  public static final int proxy = 12;

  public static final int title = 13;

  public static final int viewModel = 14;
}
