/*
 * Fixed integer ids for data-binding properties. 0 is the catch-all _all, and 1 to 13 follow the
 * alphabetical order of the property names.
 */
package ru.valvonex.screenreportproblem;

/**
 * Binding property ids of this module. Each number matches the name that
 * DataBinderMapperImpl.InnerBrLookup gives it.
 */
public class BR {
    public static final int contentInfoState = 1;

    public static final int descriptionState = 2;

    public static final int episode = 3;

    public static final int item = 4;

    public static final int itemState = 5;

    public static final int progressState = 6;

    public static final int showAgeRating = 7;

    public static final int state = 8;

    public static final int tileState = 9;

    public static final int titleState = 10;

    public static final int tvChannelItemState = 11;

    public static final int tvChannelProgramItemState = 12;

    public static final int userInfo = 13;

    /**
     * This is the only id that stands for no single property. It is also the first key placed in
     * InnerBrLookup.
     */
    public static final int _all = 0;

}
