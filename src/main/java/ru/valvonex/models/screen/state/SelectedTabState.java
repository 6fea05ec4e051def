package ru.valvonex.models.screen.state;

/**
 * SelectedTabState as its object map (ru.valvonex.processor.SelectedTabStateObjectMap) reads and writes it.
 */
public class SelectedTabState extends ScreenState {
    public int selectedTab;
}
