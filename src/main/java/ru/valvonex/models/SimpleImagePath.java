package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * SimpleImagePath as its object map (ru.valvonex.processor.SimpleImagePathObjectMap) reads and writes it.
 */
public class SimpleImagePath extends BaseValue {
    public String path;
    /** The image's format name, e.g. "CollectionImage-1380x1770", as its readers match it. */
    public String content_format;
}
