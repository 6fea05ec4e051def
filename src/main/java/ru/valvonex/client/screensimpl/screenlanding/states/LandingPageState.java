/*
 * Holds the display data for one landing page: images, header texts, a feature list, info text,
 * gallery items and flags that toggle the sub-header, the info text, the accent button and the
 * sign-in and certificate links. Only id is set by the constructor. Every other public field keeps
 * its Java default (null, 0 or false) until it is assigned directly.
 */
package ru.valvonex.client.screensimpl.screenlanding.states;

import java.util.List;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.models.landing.BlockFeature;
import ru.valvonex.models.user.MultiPageLandingCollectionItem;
import ru.valvonex.processor.Value;

public final class LandingPageState extends ScreenState {
    @Value
    public int id;
    @Value
    public int pageCount;
    @Value
    public String backgroundImage;
    @Value
    public String headerImage;
    @Value
    public String header;
    @Value
    public String subHeader;
    @Value
    public boolean isSubHeaderVisible;
    @Value
    public String description;
    @Value
    public List<BlockFeature> features;
    @Value
    public String info;
    @Value
    public boolean showInfo;
    @Value
    public String accentButtonText;
    @Value
    public boolean showAccentButton;
    @Value
    public boolean showSignInLink;
    @Value
    public boolean showActivateCertificateLink;
    @Value
    public MultiPageLandingCollectionItem[] galleryWidgetCollection;

    public LandingPageState(final int id) {
        this.id = id;
    }
}
