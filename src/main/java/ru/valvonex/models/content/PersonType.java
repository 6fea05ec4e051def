package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PersonType as its object map (ru.valvonex.processor.PersonTypeObjectMap) reads and writes it.
 */
public class PersonType extends BaseValue {
    public int id;
    public String title;
}
