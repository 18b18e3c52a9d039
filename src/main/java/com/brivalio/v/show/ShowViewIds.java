package com.brivalio.v.show;

/**
 * Each ID_ constant is named for its own int value. They are not in numeric order, and 5, 6, 8 and
 * 12 have no constant. The named ones equal the BR ids of the variables they stand for.
 */
public class ShowViewIds {

    public static final int ID_ZERO = 0;
    public static final int ID_EIGHTEEN = 18;
    public static final int ID_FOURTEEN = 14;
    public static final int ID_FOUR = 4;
    public static final int ID_THIRTEEN = 13;
    public static final int ID_FIFTEEN = 15;
    public static final int ID_THREE = 3;
    public static final int ID_SEVEN = 7;
    public static final int ID_ONE = 1;
    public static final int ID_ELEVEN = 11;
    public static final int ID_SEVENTEEN = 17;
    public static final int ID_NINE = 9;
    public static final int ID_SIXTEEN = 16;
    public static final int ID_TWO = 2;
    public static final int ID_TEN = 10;
    public static final int ALL = BR._all;
    public static final int CONTROLLER = BR.controller;
    public static final int FRAGMENT = BR.fragment;
    public static final int VIEW_MODEL = BR.viewModel;
}
