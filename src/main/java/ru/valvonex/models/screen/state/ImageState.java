package ru.valvonex.models.screen.state;

/**
 * ImageState as its object map (ru.valvonex.processor.ImageStateObjectMap) reads and writes it.
 */
public class ImageState extends ScreenState {
    public String url;
}
