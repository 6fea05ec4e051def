package ru.valvonex.models.screen.state;

/**
 * BrandingBannerState as its object map (ru.valvonex.processor.BrandingBannerStateObjectMap) reads and writes it.
 */
public class BrandingBannerState extends ScreenState {
    public String imageUrl;
    public boolean isLoading;
}
