package ru.valvonex.models.screen.state;

/**
 * DownloadsOnboardingPageState as its object map (ru.valvonex.processor.DownloadsOnboardingPageStateObjectMap) reads and writes it.
 */
public class DownloadsOnboardingPageState extends ScreenState {
    public String buttonTitle;
    public String imageNarrowUrl;
    public String infoTitle;
    public boolean isCloseButtonVisible;
    public String subtitle;
    public String title;
}
