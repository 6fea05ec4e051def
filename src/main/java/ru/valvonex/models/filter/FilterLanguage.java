/*
 * Language filter entry with id, name and title read from JSON; isEmpty is true while id keeps its
 * default of -1.
 */
package ru.valvonex.models.filter;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class FilterLanguage extends BaseValue {

    @Value(jsonKey = "id")
    public int id = -1;

    @Value(jsonKey = "name")
    public String name;

    @Value(jsonKey = "title")
    public String title;

    @Override
    public final boolean isEmpty() {
        return id == -1;
    }
}
