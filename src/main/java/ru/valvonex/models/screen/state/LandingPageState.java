/*
 * Holds one landing page's header, sub-header, description, info and accent-button texts, its
 * images, its feature blocks and its show flags, with an id and a page count; no method here
 * derives one field from another.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.landing.BlockFeature;

/**
 * LandingPageState as its object map (ru.valvonex.processor.LandingPageStateObjectMap) reads and writes it.
 */
public class LandingPageState extends ScreenState {
    public String accentButtonText;
    public String backgroundImage;
    public String description;
    /**
     * Nothing here initializes this array, so it stays null until a caller sets it.
     */
    public BlockFeature[] features;
    public String header;
    public String headerImage;
    public int id;
    public String info;
    public boolean isSubHeaderVisible;
    public int pageCount;
    public boolean showAccentButton;
    public boolean showActivateCertificateLink;
    public boolean showInfo;
    public boolean showSignInLink;
    public String subHeader;
}
