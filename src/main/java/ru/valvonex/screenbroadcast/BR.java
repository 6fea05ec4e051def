/*
 * Integer ids for the binding variables used by this package's layouts, numbered 1 to 17, with
 * _all as 0. DataBinderMapperImpl.InnerBrLookup maps these same numbers back to their names, so
 * both must change together.
 */
package ru.valvonex.screenbroadcast;

public class BR {
    public static final int button = 1;

    public static final int contentInfoState = 2;

    public static final int description = 3;

    public static final int episode = 4;

    public static final int info = 5;

    public static final int informer = 6;

    public static final int item = 7;

    public static final int itemState = 8;

    public static final int loading = 9;

    public static final int place = 10;

    public static final int progressState = 11;

    public static final int referee = 12;

    public static final int showAgeRating = 13;

    public static final int state = 14;

    public static final int tileState = 15;

    public static final int tvChannelItemState = 16;

    public static final int tvChannelProgramItemState = 17;

    public static final int _all = 0;

}
