package ru.valvonex.models.screen.state;

/**
 * FadingState as its object map (ru.valvonex.processor.FadingStateObjectMap) reads and writes it.
 */
public class FadingState extends ScreenState {
    public String creativeDescription;
    public String creativeTitle;
    public FadingContentImagesState fadingContentImagesState;
    public String thumbnailOverlayUrl;
}
