/*
 * Holds the constant ids that data binding uses for this module's bindable properties. The named
 * ids run from 1 to 30 without gaps, and 0 is kept for _all. They are compile-time constants, so
 * classes compiled against them carry the values inline, and renumbering means recompiling those
 * classes too.
 */
package ru.valvonex.screencontent;

/**
 * Binding property ids of this module. Each number matches the name that
 * DataBinderMapperImpl.InnerBrLookup gives it; ids after those are the further properties
 * its bindings notify.
 */
public class BR {
    /**
     * Named ids start at 1 because 0 belongs to _all.
     */
    public static final int additionalMaterials = 1;

    public static final int buttonsState = 2;

    public static final int contentCardState = 3;

    public static final int contentDurationState = 4;

    public static final int contentInfoState = 5;

    public static final int contentMetaState = 6;

    public static final int contentRatingState = 7;

    public static final int contentRecommendationsState = 8;

    public static final int contentStatusState = 9;

    public static final int contentSynopsisState = 10;

    public static final int contentTvodDurationState = 11;

    public static final int creatorsState = 12;

    public static final int episode = 13;

    public static final int episodesButtonsState = 14;

    public static final int expandVisibleState = 15;

    public static final int item = 16;

    public static final int itemState = 17;

    public static final int languageSubtitleAndQualityState = 18;

    public static final int loadingState = 19;

    public static final int releaseDateState = 20;

    public static final int seasonTabPositionState = 21;

    public static final int seasonsState = 22;

    public static final int state = 23;

    public static final int tileState = 24;

    public static final int title = 25;

    public static final int trailerState = 26;

    public static final int tvChannelItemState = 27;

    public static final int tvChannelProgramItemState = 28;

    /**
     * This id and myRateState stand outside the alphabetical order that ids 1 to 28 follow.
     */
    public static final int contentState = 29;

    public static final int myRateState = 30;

    /**
     * Id 0 is the one that a notification about every property at once uses.
     */
    public static final int _all = 0;

}
