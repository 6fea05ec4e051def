package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ContentInfo as its object map (ru.valvonex.processor.ContentInfoObjectMap) reads and writes it.
 */
public class ContentInfo extends BaseValue {
    public int id;
    public String title;
}
