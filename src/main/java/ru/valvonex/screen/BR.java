package ru.valvonex.screen;

/**
 * Binding property ids of this module. Each number matches the name that
 * DataBinderMapperImpl.InnerBrLookup gives it.
 */
public class BR {
    public static final int _all = 0;

    public static final int contentInfoState = 1;

    public static final int episode = 2;

    public static final int item = 3;

    public static final int itemState = 4;

    public static final int progressState = 5;

    public static final int showAgeRating = 6;

    public static final int state = 7;

    public static final int tileState = 8;

    public static final int tvChannelItemState = 9;

    public static final int tvChannelProgramItemState = 10;
}
