/*
 * Holds one award title, tagged with its JSON key and null by default.
 */
package ru.valvonex.models.content;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public final class AwardEntry extends BaseValue {
    @Value(jsonKey = "title")
    public String title = null;
}
