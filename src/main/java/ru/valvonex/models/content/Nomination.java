/*
 * Holds a nomination id and title, which default to 0 and null.
 */
package ru.valvonex.models.content;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

/**
 * Номинация
 */
public final class Nomination extends BaseValue {
    @Value(jsonKey = "id")
    public int id = 0;

    @Value(jsonKey = "title")
    public String title =null;

}
