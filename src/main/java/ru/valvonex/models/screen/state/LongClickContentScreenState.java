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
}
