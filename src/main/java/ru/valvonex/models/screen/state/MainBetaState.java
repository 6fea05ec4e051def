package ru.valvonex.models.screen.state;

/**
 * MainBetaState as its object map (ru.valvonex.processor.MainBetaStateObjectMap) reads and writes it.
 */
public class MainBetaState extends ScreenState {
    public String description;
    public boolean isVisible;
}
