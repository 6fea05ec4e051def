package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;
/**
 * FadingState as its object map (ru.valvonex.processor.FadingStateObjectMap) reads and writes it.
 */
public class FadingState extends ScreenState {
    @Value
    public String[] payButtonText;
    public String creativeDescription;
    public String creativeTitle;
    public FadingContentImagesState fadingContentImagesState;
    public String thumbnailOverlayUrl;
}
