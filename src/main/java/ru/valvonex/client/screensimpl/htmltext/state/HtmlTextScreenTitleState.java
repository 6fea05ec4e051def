/*
 * Screen state holding a single title value, supplied through its only constructor and kept in a
 * public field.
 */
package ru.valvonex.client.screensimpl.htmltext.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class HtmlTextScreenTitleState extends ScreenState {
    @Value
    public CharSequence screenTitle;

    public HtmlTextScreenTitleState(CharSequence screenTitle) {
        this.screenTitle = screenTitle;
    }
}
