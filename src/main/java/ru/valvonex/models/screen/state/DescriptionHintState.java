/*
 * Carries the hint text for the description field as one screen-state value.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class DescriptionHintState extends ScreenState {

    @Value
    public CharSequence descriptionHint;

    public DescriptionHintState(CharSequence descriptionHint) {
        this.descriptionHint = descriptionHint;
    }
}
