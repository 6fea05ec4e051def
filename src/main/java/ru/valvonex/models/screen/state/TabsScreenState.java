package ru.valvonex.models.screen.state;

/**
 * TabsScreenState as its object map (ru.valvonex.processor.TabsScreenStateObjectMap) reads and writes it.
 */
public class TabsScreenState extends ScreenState {
    public int positionTab;
    public TabScreenState[] tabs;
}
