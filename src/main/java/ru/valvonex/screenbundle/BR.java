/*
 * Numbered ids for the bindable variables of this module's layouts; setVariable and
 * property-change calls identify a variable by this int rather than by its name.
 */
package ru.valvonex.screenbundle;

/**
 * Binding property ids of this module. Each number matches the name that
 * DataBinderMapperImpl.InnerBrLookup gives it.
 */
public class BR {
    public static final int BundleRecyclerState = 1;

    public static final int CollectionState = 2;

    public static final int ProfitState = 3;

    public static final int PurchaseOptionsState = 4;

    public static final int contentInfoState = 5;

    public static final int episode = 6;

    public static final int item = 7;

    public static final int itemState = 8;

    public static final int otherBundlesState = 9;

    public static final int progressState = 10;

    public static final int showAgeRating = 11;

    public static final int state = 12;

    public static final int tileState = 13;

    public static final int tvChannelItemState = 14;

    public static final int tvChannelProgramItemState = 15;

    /**
     * Id 0 is the _all id, which the data binding library uses to signal that every property
     * changed.
     */
    public static final int _all = 0;

}
