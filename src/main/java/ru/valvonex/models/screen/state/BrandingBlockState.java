package ru.valvonex.models.screen.state;

/**
 * BrandingBlockState as its object map (ru.valvonex.processor.BrandingBlockStateObjectMap) reads and writes it.
 */
public class BrandingBlockState extends SectionItemScreenState {
    public String imageUrl;

    public BrandingBlockState() {
    }

    public BrandingBlockState(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
