package ru.valvonex.models.screen.state;

/**
 * BrandingBlockState as its object map (ru.valvonex.processor.BrandingBlockStateObjectMap) reads and writes it.
 */
public class BrandingBlockState extends ScreenState {
    public int id;
    public String imageUrl;
    public String recomposeKey;
    public int viewType;

    public BrandingBlockState() {
    }

    public BrandingBlockState(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
