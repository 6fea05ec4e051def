/*
 * Holds a title and its gravity, and the one-argument constructor leaves gravity null.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.TitleGravity;
import ru.valvonex.processor.Value;

public class TitleState extends ScreenState {
    @Value
    public TitleGravity gravity;

    @Value
    public CharSequence title;
    public TitleState() {
    }


    public TitleState(CharSequence title) {
        this.title = title;
    }
}
