package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Stream as its object map (ru.valvonex.processor.StreamObjectMap) reads and writes it.
 */
public class Stream extends BaseValue {
    public String container;
    public String content_format;
    public String drm_type;
    public int id;
}
