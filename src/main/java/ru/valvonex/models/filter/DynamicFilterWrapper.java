/*
 * Wraps one DynamicFilter, which is read from the JSON key "meta".
 */
package ru.valvonex.models.filter;

import ru.valvonex.processor.Value;

public class DynamicFilterWrapper {

    @Value(jsonKey = "meta")
    public DynamicFilter meta;
}
