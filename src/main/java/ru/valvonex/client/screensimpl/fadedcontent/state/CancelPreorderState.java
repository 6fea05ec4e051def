/*
 * Screen state that declares no fields beyond those of ScreenState.
 */
package ru.valvonex.client.screensimpl.fadedcontent.state;

import ru.valvonex.models.screen.state.ScreenState;

public class CancelPreorderState extends ScreenState {
}
