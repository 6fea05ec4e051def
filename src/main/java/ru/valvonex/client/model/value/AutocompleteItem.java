/*
 * One autocomplete suggestion with kind, id and title read from the matching JSON keys; kind
 * defaults to 1 and id to 0.
 */
package ru.valvonex.client.model.value;

import android.os.Parcelable;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.processor.Value;

public class AutocompleteItem extends GrandValue {
    public static final String KIND = "kind";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final Parcelable.Creator<AutocompleteItem> CREATOR = getCreator(AutocompleteItem.class);

    @Value(key = KIND)
    public int kind = 1;
    @Value(key = ID)
    public int id = 0;
    @Value(key = TITLE)
    public String title = null;

    /**
     * Printing the item shows only its title; this returns null when no title was set.
     */
    public String toString() {
        return title;
    }
}
