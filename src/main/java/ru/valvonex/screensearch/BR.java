package ru.valvonex.screensearch;

/**
 * Binding property ids of this module. Each number matches the name that
 * DataBinderMapperImpl.InnerBrLookup gives it; ids after those are the further properties
 * its bindings notify.
 */
public class BR {
    public static final int item = 1;

    public static final int itemState = 2;

    public static final int episode = 3;

    public static final int state = 4;

    public static final int tvChannelItemState = 5;

    public static final int bundle = 6;

    public static final int tvChannelProgramItemState = 7;

    public static final int sortSelection = 8;

    public static final int header = 9;

    public static final int sort = 10;

    public static final int filters = 11;

    public static final int dropdown = 12;

    public static final int focusState = 13;

    public static final int queryState = 14;

    public static final int iconState = 15;

    public static final int SearchQuery = 16;

    public static final int SearchQueryIcon = 17;

    public static final int SuggestVisibility = 18;

    public static final int _all = 0;

}
