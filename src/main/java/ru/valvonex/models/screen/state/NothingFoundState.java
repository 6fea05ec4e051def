/*
 * Holds a single visibility flag for a nothing-found indicator; the no-argument constructor leaves
 * it false.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class NothingFoundState  extends ScreenState {
     @Value
     public boolean visible;

    public NothingFoundState() {
    }

    public NothingFoundState(boolean visible) {
        this.visible = visible;
    }

}
