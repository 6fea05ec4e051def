/*
 * Carries an error's description and error text, each mapped to its JSON key.
 */
package ru.valvonex.models.vigo;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public class VigoError extends BaseValue {
    @Value(jsonKey = "description")
    public String description;

    @Value(jsonKey = "error")
    public String error;
}
