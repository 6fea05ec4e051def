/*
 * Screen state that holds only a tab screen's title.
 */
package ru.valvonex.client.screens.state;

import ru.valvonex.processor.Value;

public class TabScreenState extends ScreenState {

    @Value
    public String title;
}
