package ru.valvonex.models.screen.state;

/**
 * ContentMetaState as its object map (ru.valvonex.processor.ContentMetaStateObjectMap) reads and writes it.
 */
public class ContentMetaState extends ScreenState {
    public String meta;
    public int restrictDrawableRes;
    public String restriction;
}
