/*
 * Carries an availability flag and a restriction reason string.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class Restrictable extends BaseValue {

    @Value(jsonKey = "available")
    public boolean available;

    @Value(jsonKey = "restricted")
    public String restricted;

    /**
     * True only for the exact reason "subscription"; false for null or any other reason.
     */
    public final boolean isRestrictedBySubscription() {
        return "subscription".equals(restricted);
    }
}
