/*
 * Screen event holding a single integer evaluation, the only field marked with the Value
 * annotation.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup.events;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class EvaluationTouchEvent extends ScreenEvent {
    @Value
    public int evaluation;

    public EvaluationTouchEvent(int evaluation) {
        this.evaluation = evaluation;
    }
}
