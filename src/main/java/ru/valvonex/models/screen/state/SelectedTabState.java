package ru.valvonex.models.screen.state;

/**
 * SelectedTabState as its object map (ru.valvonex.processor.SelectedTabStateObjectMap) reads and writes it.
 * The constructors are those of the first commit's client.screens.state.SelectedTabState.
 */
public class SelectedTabState extends ScreenState {
    public int selectedTab;

    /** -1: no tab (never equals tab index 0). */
    public SelectedTabState() {
        selectedTab = -1;
    }

    public SelectedTabState(int selected) {
        selectedTab = selected;
    }
}
