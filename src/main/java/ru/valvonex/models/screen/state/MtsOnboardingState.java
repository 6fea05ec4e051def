/*
 * Holds an onboarding screen's title, subtitle and description, each of the last two with a
 * colored part, plus the accent-button title and placement, a description style value and the
 * visibility flags for its parts.
 */
package ru.valvonex.models.screen.state;

/**
 * MtsOnboardingState as its object map (ru.valvonex.processor.MtsOnboardingStateObjectMap) reads and writes it.
 */
public class MtsOnboardingState extends ScreenState {
    public String accentButtonTitle;
    public String coloredDescriptionPart;
    public String coloredSubtitlePart;
    public String description;
    public int descriptionStyleRes;
    public boolean hasCloseButton;
    public boolean isAccentButtonInBottomPart;
    public boolean isDefaultButtonVisible;
    public boolean isDescriptionVisible;
    public boolean isInternetTrafficFeatureVisible;
    public boolean isSubtitleVisible;
    public String subtitle;
    public String title;
}
