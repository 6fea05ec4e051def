/*
 * A mapped pair of a numeric id and a type string, read from and written to the JSON keys id and
 * type.
 */
package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class ContentUserPreference extends BaseValue {
    @Value(jsonKey = "id")
    public int id;

    @Value(jsonKey = "type")
    public String type;

    public ContentUserPreference() {
        // nothing
    }

    public ContentUserPreference(int id, String type) {
        this.id = id;
        this.type = type;
    }
}
