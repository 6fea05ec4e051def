package ru.valvonex.models.screen.state;

/**
 * ReportPlayerProblemState as its object map (ru.valvonex.processor.ReportPlayerProblemStateObjectMap) reads and writes it.
 */
public class ReportPlayerProblemState extends ScreenState {
    public int buttonBackgroundGradientRes;
    public boolean isFullscreen;
    public PlayerProblemTabState[] tabStates;
}
