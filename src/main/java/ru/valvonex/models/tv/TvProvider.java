/*
 * Model whose name and logo images are filled from the "name" and "logo" JSON keys.
 */
package ru.valvonex.models.tv;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public class TvProvider extends BaseValue {
    @Value(jsonKey = "name")
    public String name;

    @Value(jsonKey = "logo")
    public TvImage[] logo;
}
