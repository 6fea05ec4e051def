package ru.valvonex.models.broadcast;

import ru.valvonex.mapping.value.BaseValue;

/**
 * LiveStream as its object map (ru.valvonex.processor.LiveStreamObjectMap) reads and writes it.
 */
public class LiveStream extends BaseValue {
    public String container;
    public String content_format;
    public String drm_type;
    public int id;
    public String license_url;
    public String[] urls;
}
