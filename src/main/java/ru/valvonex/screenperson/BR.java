package ru.valvonex.screenperson;

/**
 * Binding property ids of this module. Each number matches the name that
 * DataBinderMapperImpl.InnerBrLookup gives it.
 */
public class BR {
    public static final int contentInfoState = 1;

    public static final int episode = 2;

    public static final int item = 3;

    public static final int itemState = 4;

    public static final int personState = 5;

    public static final int personTabsAndContent = 6;

    public static final int progressState = 7;

    public static final int showAgeRating = 8;

    public static final int state = 9;

    public static final int tileState = 10;

    public static final int tvChannelItemState = 11;

    public static final int tvChannelProgramItemState = 12;

    public static final int _all = 0;

}
