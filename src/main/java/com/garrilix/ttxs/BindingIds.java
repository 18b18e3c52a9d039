/*
 * Integer ids for bindable variable names; the binding classes compare setVariable ids against
 * these and pass them to notifyPropertyChanged.
 */
package com.garrilix.ttxs;

public class BindingIds {
  public static final int all = 0;

  public static final int item = 8;

  public static final int isTransparent = 7;

  public static final int mIsTransparent = 9;

  public static final int callback = 1;

  public static final int vm = 15;

  public static final int errorDescription = 5;

  public static final int errorDes = 4;

  public static final int resource = 10;

  public static final int userImg = 16;
}
