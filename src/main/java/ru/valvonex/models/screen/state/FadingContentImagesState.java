package ru.valvonex.models.screen.state;

/**
 * FadingContentImagesState as its object map (ru.valvonex.processor.FadingContentImagesStateObjectMap) reads and writes it.
 */
public class FadingContentImagesState extends ScreenState {
    public String backgroundLeftUrl;
    public String backgroundRightUrl;
    public String logoUrl;
}
