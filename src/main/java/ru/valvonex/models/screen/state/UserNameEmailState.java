/*
 * Holds a name and an email as one screen state, and the no-argument constructor leaves both null.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class UserNameEmailState extends ScreenState {

    @Value
    public CharSequence name;

    @Value
    public CharSequence email;
    public UserNameEmailState() {
    }


    public UserNameEmailState(CharSequence name, CharSequence email) {
        this.name = name;
        this.email = email;
    }
}
