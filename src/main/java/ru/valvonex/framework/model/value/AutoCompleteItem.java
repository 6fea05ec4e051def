/*
 * Autocomplete suggestion with a kind, defaulting to 1, and a title; KIND_PERSON marks kind 3.
 * toString returns only the title, which may be null.
 */
package ru.valvonex.framework.model.value;

public class AutoCompleteItem extends BaseValue {
    public final static String TITLE = "title";
    public final static String ID = "id";
    public final static String KIND = "kind";

    public final static int KIND_PERSON = 3;

    @Value(jsonKey = KIND)
    public int kind = 1;
    @Value(jsonKey = TITLE)
    public String title = null;

    @Override
    public String toString() {
        return this.title;
    }
}
