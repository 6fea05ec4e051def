package ru.valvonex.models.content;

import ru.valvonex.processor.Value;
import ru.valvonex.mapping.value.BaseValue;

/**
 * PersonImages as its object map (ru.valvonex.processor.PersonImagesObjectMap) reads and writes it.
 */
public class PersonImages extends BaseValue {
    @Value
    public Image image;
    @Value
    public Image imagePortrait;
}
