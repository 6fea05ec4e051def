package ru.valvonex.screentest;

/**
 * Binding property ids of this module. Each number matches the name that
 * DataBinderMapperImpl.InnerBrLookup gives it.
 */
public class BR {
    public static final int item = 1;

    public static final int itemState = 2;

    public static final int episode = 3;

    public static final int state = 4;

    public static final int tvChannelItemState = 5;

    public static final int bundle = 6;

    public static final int tvChannelProgramItemState = 7;

    public static final int recyclerState = 8;

    public static final int contentState = 9;

    public static final int _all = 0;

}
