/*
 * A pack of persons read from JSON. Only the id and persons keys are bound to fields here, under
 * the public key names.
 */
package ru.valvonex.framework.model.value;

public class PersonsPack extends BaseValue {

    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String PERSONS = "persons";

    @Value(jsonKey = ID) public int id = 0;
    @Value(jsonKey = PERSONS) public Person[] persons = null;

}
