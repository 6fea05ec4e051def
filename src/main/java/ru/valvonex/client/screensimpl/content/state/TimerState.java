/*
 * Captures the content's discount time in seconds, together with values derived from it in
 * milliseconds, for a preorder countdown.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.models.content.IContent;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class TimerState extends ScreenState {
    @Value
    public int discountSeconds;
    @Value
    public int discountSecondsInMilliseconds;
    @Value
    public int discountMinutesInMilliseconds;
    @Value
    public int discountHoursInMilliseconds;

    public TimerState(IContent content) {
        discountSeconds = content.getDiscountSeconds();
        // The multiplication is done in long before narrowing to int; for example, 90 seconds
        // gives 90000.
        discountSecondsInMilliseconds = (int)(discountSeconds * 1000L);
        discountMinutesInMilliseconds = (int)(discountSeconds * 1000L * 60);
        discountHoursInMilliseconds = (int)(discountSeconds * 1000L * 3600);
    }
}
