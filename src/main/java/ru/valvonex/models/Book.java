/*
 * Book model with an id, a title and an availability flag whose @Value names its key explicitly.
 */
package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class Book extends BaseValue {
    @Value
    public int id;
    @Value
    public String title;
    @Value(jsonKey = "unavailable_in_current_country")
    public boolean unavailableInCurrentCountry;
}
