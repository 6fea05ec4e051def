/*
 * Holds the integer ids that the data-binding code uses for bindable variable names, numbered 0 to
 * 20, so that bindings can refer to a variable by number instead of by string.
 */
package ru.valvonex.screenfadedcontent;

/**
 * Binding property ids of this module. Each number matches the name that
 * DataBinderMapperImpl.InnerBrLookup gives it.
 */
public class BR {
    public static final int buttonsState = 1;

    public static final int contentCardState = 2;

    public static final int contentInfoState = 3;

    public static final int contentSynopsisState = 4;

    public static final int creatorsState = 5;

    public static final int episode = 6;

    public static final int expandVisibleState = 7;

    public static final int fadingEpisodesState = 8;

    public static final int fadingState = 9;

    public static final int item = 10;

    public static final int itemState = 11;

    public static final int languageSubtitleAndQualityState = 12;

    public static final int loadingState = 13;

    public static final int progressState = 14;

    public static final int showAgeRating = 15;

    public static final int state = 16;

    public static final int tileState = 17;

    public static final int trailerState = 18;

    public static final int tvChannelItemState = 19;

    public static final int tvChannelProgramItemState = 20;

    /**
     * Id 0 stands apart from the named variables, and DataBinderMapperImpl's reverse lookup turns
     * it into the string "_all".
     */
    public static final int _all = 0;

}
