package ru.valvonex.models.screen.state;

/**
 * DownloadsOnboardingState as its object map (ru.valvonex.processor.DownloadsOnboardingStateObjectMap) reads and writes it.
 */
public class DownloadsOnboardingState extends ScreenState {
    public String backgroundImageUrl;
    public boolean isLoading;
    public DownloadsOnboardingPageState[] pageStates;
}
