package ru.valvonex.models.screen.state;

/**
 * ContentRatingState as its object map (ru.valvonex.processor.ContentRatingStateObjectMap) reads and writes it.
 */
public class ContentRatingState extends ScreenState {
    public float actors;
    public float director;
    public float main;
    public float pretty;
    public float story;
}
