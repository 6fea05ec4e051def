/*
 * Holds what the long-click content screen shows for one item: the content and its poster type and
 * view properties, its favourite, queue, unfinished and bad-advice flags, its rate value and a
 * loading flag. The state has no logic, so any change shows only through the fields a caller sets.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.ViewProperties;
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData;

/**
 * LongClickContentScreenState as its object map (ru.valvonex.processor.LongClickContentScreenStateObjectMap) reads and writes it.
 */
public class LongClickContentScreenState extends ScreenState {
    public CollectionItemState content;
    public boolean isFromQueue;
    public boolean isFromUnfinished;
    public boolean isInBadAdvice;
    public boolean isInFavourite;
    public boolean isLoading;
    public LongClickContentScreenInitData.PosterType posterType;
    public int rateValue;
    public ViewProperties viewProperties;

    /**
     * Leaves references null, flags false and rateValue 0.
     */
    public LongClickContentScreenState() {
    }

    /**
     * Arguments come in a different order from the field declarations. isInFavourite and
     * isFromQueue sit side by side, as do isInBadAdvice, isFromUnfinished and isLoading, so
     * swapping two of them still compiles and only shows as wrong flags.
     */
    public LongClickContentScreenState(CollectionItemState content,
                                       LongClickContentScreenInitData.PosterType posterType,
                                       ViewProperties viewProperties,
                                       boolean isInFavourite,
                                       boolean isFromQueue,
                                       int rateValue,
                                       boolean isInBadAdvice,
                                       boolean isFromUnfinished,
                                       boolean isLoading) {
        this.content = content;
        this.posterType = posterType;
        this.viewProperties = viewProperties;
        this.isInFavourite = isInFavourite;
        this.isFromQueue = isFromQueue;
        this.rateValue = rateValue;
        this.isInBadAdvice = isInBadAdvice;
        this.isFromUnfinished = isFromUnfinished;
        this.isLoading = isLoading;
    }
}
