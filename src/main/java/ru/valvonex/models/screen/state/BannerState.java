package ru.valvonex.models.screen.state;

/**
 * BannerState as its object map (ru.valvonex.processor.BannerStateObjectMap) reads and writes it.
 */
public class BannerState extends ScreenState {
    public String imageUrl;
}
