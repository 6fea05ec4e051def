package ru.valvonex.models.screen.state;

/**
 * UnfinishedButtonState as its object map (ru.valvonex.processor.UnfinishedButtonStateObjectMap) reads and writes it.
 */
public class UnfinishedButtonState extends ScreenState {
    public int id;
    public String recomposeKey;
    public String title;
    public int viewType;
}
