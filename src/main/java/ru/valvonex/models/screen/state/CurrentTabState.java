package ru.valvonex.models.screen.state;

/**
 * CurrentTabState as its object map (ru.valvonex.processor.CurrentTabStateObjectMap) reads and writes it.
 */
public class CurrentTabState extends ScreenState {
    public int currentTab;

    public CurrentTabState() {
    }

    public CurrentTabState(int currentTab) {
        this.currentTab = currentTab;
    }
}
