package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PersonsPack as its object map (ru.valvonex.processor.PersonsPackObjectMap) reads and writes it.
 */
public class PersonsPack extends BaseValue {
    public int id;
    public Person[] persons;
    public String title;
}
