package ru.valvonex.models.screen.state;

/**
 * MainState as its object map (ru.valvonex.processor.MainStateObjectMap) reads and writes it.
 */
public class MainState extends ScreenState {
    public boolean hasTimer;
    public boolean isBeta;
    public boolean isTimerSet;
    public String versionInfo;
}
