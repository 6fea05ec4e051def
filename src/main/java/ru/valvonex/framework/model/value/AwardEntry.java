/*
 * Holds an award's title, read from the "title" JSON key.
 */
package ru.valvonex.framework.model.value;

public class AwardEntry extends BaseValue {
    private static final String TITLE = "title";

    @Value(jsonKey = TITLE)
    public String title = null;
}
