/*
 * Screen state holding one selected tab index; the no-argument constructor starts it at -1, the
 * other takes the given value.
 */
package ru.valvonex.client.screens.state;

import ru.valvonex.processor.Value;

public class SelectedTabState extends ScreenState {

    @Value
    public int selectedTab;

    public SelectedTabState() {
        selectedTab = -1;
    }

    public SelectedTabState(int selected) {
        selectedTab = selected;
    }
}
