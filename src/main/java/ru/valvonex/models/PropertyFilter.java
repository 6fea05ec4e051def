/*
 * A catalog filter option mapped from JSON, with a numeric id and a title.
 */
package ru.valvonex.models;

import ru.valvonex.processor.Value;

public final class PropertyFilter extends BaseValue {

    @Value(jsonKey = "id")
    public int id;

    @Value(jsonKey = "title")
    public String title;
}
