package ru.valvonex.models.screen.state;

import ru.valvonex.models.content.Branding;

/**
 * ContentBrandingState as its object map (ru.valvonex.processor.ContentBrandingStateObjectMap) reads and writes it.
 */
public class ContentBrandingState extends ScreenState {
    public Branding branding;

    public ContentBrandingState() {
    }

    public ContentBrandingState(Branding branding) {
        this.branding = branding;
    }
}
