/*
 * Gives each bindable name of this module an int id: _all is 0, and the seventeen others run from
 * 1 to 17 in alphabetical order of name.
 */
package ru.valvonex.screensubscriptiononboarding;

/**
 * Binding property ids of this module. Each number matches the name that
 * DataBinderMapperImpl.InnerBrLookup gives it.
 */
public class BR {
    public static final int backgroundState = 1;

    public static final int buttonState = 2;

    public static final int buttonTitleState = 3;

    /**
     * Numbers are local to this module: contentInfoState is 4 here but 1 in
     * ru.valvonex.screensubscription.BR, so ids from the two classes must not be mixed.
     */
    public static final int contentInfoState = 4;

    public static final int counterState = 5;

    public static final int episode = 6;

    public static final int headerState = 7;

    public static final int item = 8;

    public static final int itemState = 9;

    public static final int processingState = 10;

    public static final int progressState = 11;

    public static final int showAgeRating = 12;

    public static final int state = 13;

    public static final int tileState = 14;

    public static final int titleState = 15;

    public static final int tvChannelItemState = 16;

    public static final int tvChannelProgramItemState = 17;

    public static final int _all = 0;

}
