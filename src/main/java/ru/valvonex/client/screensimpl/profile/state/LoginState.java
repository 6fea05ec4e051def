/*
 * Profile login state that says whether login is complete; the no-argument constructor leaves it
 * false.
 */
package ru.valvonex.client.screensimpl.profile.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class LoginState extends ScreenState {

    public LoginState() {
    }

    public LoginState(boolean isComplete) {
        this.isComplete = isComplete;
    }

    @Value
    public boolean isComplete;
}
