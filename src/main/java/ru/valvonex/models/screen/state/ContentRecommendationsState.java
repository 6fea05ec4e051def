package ru.valvonex.models.screen.state;

/**
 * ContentRecommendationsState as its object map (ru.valvonex.processor.ContentRecommendationsStateObjectMap) reads and writes it.
 */
public class ContentRecommendationsState extends ScreenState {
    public boolean isVisible;
    public CollectionItemState[] recommendations;
}
