/*
 * Value object whose four fields are bound to JSON keys through @Value annotations from
 * GrandValue; its CREATOR comes from GrandValue.getCreator, so parceling is handled by the base
 * class rather than by code here.
 */
package ru.valvonex.client.model.value;

import android.os.Parcelable;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;
import ru.valvonex.framework.model.value.Persone;

public class PersonsPack extends GrandValue {
    public static final Parcelable.Creator<PersonsPack> CREATOR = getCreator(PersonsPack.class);

    public static final String DESCRIPTION = "description";
    public static final String ID = "id";
    public static final String PERSONS = "persons";
    public static final String TITLE = "title";

    @Value(key = ID)
    public int id = 0;

    /**
     * Stays null, not an empty array, until a value is assigned.
     */
    @Value(key = PERSONS)
    public Persone[] persons = null;

    @Value(key = DESCRIPTION)
    public String description = null;

    @Value(key = TITLE)
    public String title = null;

}
