/*
 * Binding property ids for the base collection module, numbered 1 to 15 in name order with _all at
 * 0. The ids are module-local: state is 12 here but 6 in screenaccount and 2 in
 * screencancelautorenewalresult.
 */
package ru.valvonex.screenbasecollection;

/**
 * Binding property ids of this module. Each number matches the name that
 * DataBinderMapperImpl.InnerBrLookup gives it.
 */
public class BR {
    public static final int contentInfoState = 1;

    public static final int dropdown = 2;

    public static final int episode = 3;

    public static final int filters = 4;

    public static final int header = 5;

    public static final int item = 6;

    public static final int itemState = 7;

    public static final int progressState = 8;

    public static final int showAgeRating = 9;

    public static final int sort = 10;

    public static final int sortSelection = 11;

    /**
     * Compare against this module's BR value, not another module's.
     */
    public static final int state = 12;

    public static final int tileState = 13;

    public static final int tvChannelItemState = 14;

    public static final int tvChannelProgramItemState = 15;

    public static final int _all = 0;

}
