/*
 * Holds a rating value and its title exactly as passed, with no range check or other validation.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class MyRateState extends ScreenState {
    @Value
    public int rate;
    @Value
    public String title;

    public MyRateState(int rate, String title) {
        this.rate = rate;
        this.title = title;
    }
}
