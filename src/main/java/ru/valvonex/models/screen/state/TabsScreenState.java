package ru.valvonex.models.screen.state;

/**
 * TabsScreenState as its object map (ru.valvonex.processor.TabsScreenStateObjectMap) reads and writes it.
 */
public class TabsScreenState extends ScreenState {
    public int positionTab;
    public TabScreenState[] tabs;

    public TabsScreenState() {
    }

    public TabsScreenState(TabScreenState[] tabs) {
        this.tabs = tabs;
    }

    public TabsScreenState(TabScreenState[] tabs, int positionTab) {
        this.tabs = tabs;
        this.positionTab = positionTab;
    }
}
