/*
 * Declares no fields of its own, so its type is the only thing it adds to ScreenState.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.models.screen.state.ScreenState;

public class CancelPreorderState extends ScreenState {

    public CancelPreorderState() {
        super();
    }


}
