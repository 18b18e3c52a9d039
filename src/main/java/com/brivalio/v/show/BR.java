/*
 * Holds the integer ids that the bindings' setVariable and notifyPropertyChanged calls compare and
 * report. Each binding dispatches on these constants, so a variable's number must be the same
 * everywhere it is compiled in. For example, DialogNewDramaUnlockBindingImpl accepts only
 * clickProxy (20) and answers false for any other id.
 */
package com.brivalio.v.show;

/**
 * Variable ids of this module's bindings. Ids 0 to 18 are the ones the mapper's name table and
 * ShowViewIds already use; the variables added after them follow from 19 in name order.
 */
public class BR {
  /**
   * Id 0 stands for every property at once: a change reported with it is treated as a change of
   * the whole observed object.
   */
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int click = 2;

  public static final int controller = 3;

  public static final int ctrl = 4;

  public static final int errorDes = 5;

  public static final int errorDescription = 6;

  public static final int headUrl = 7;

  public static final int isTransparent = 8;

  public static final int item = 9;

  public static final int mBtnType = 10;

  public static final int mController = 11;

  public static final int mIsTransparent = 12;

  public static final int mSeeVideo = 13;

  public static final int mWatchVideo = 14;

  public static final int resource = 15;

  public static final int seeVideo = 16;

  public static final int sm = 17;

  public static final int vm = 18;

  public static final int actions = 19;

  public static final int clickProxy = 20;

  public static final int fragment = 21;

  public static final int handler = 22;

  public static final int highlight = 23;

  public static final int result = 24;

  public static final int showAd = 25;

  public static final int showAdEntry = 26;

  public static final int userImg = 27;

  public static final int viewModel = 28;
}
