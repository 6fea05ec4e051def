package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.ScreenState;

/**
 * ContentCardBlockState as its object map (ru.valvonex.processor.ContentCardBlockStateObjectMap) reads and writes it.
 */
public class ContentCardBlockState extends ScreenState {
    public boolean isLoading;
    public boolean isVisible;
    public int pageId;
    public int priority;
    public long timeStamp;
    public int viewType;
}
