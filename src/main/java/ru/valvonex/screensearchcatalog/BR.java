package ru.valvonex.screensearchcatalog;

/**
 * Binding property ids of this module. Each number matches the name that
 * DataBinderMapperImpl.InnerBrLookup gives it; ids after those are the further properties
 * its bindings notify.
 */
public class BR {
    public static final int contentInfoState = 1;

    public static final int episode = 2;

    public static final int iconState = 3;

    public static final int inputState = 4;

    public static final int item = 5;

    public static final int itemState = 6;

    public static final int progressState = 7;

    public static final int queryState = 8;

    public static final int showAgeRating = 9;

    public static final int state = 10;

    public static final int tileState = 11;

    public static final int titleState = 12;

    public static final int tvChannelItemState = 13;

    public static final int tvChannelProgramItemState = 14;

    public static final int focusState = 15;

    public static final int _all = 0;

}
