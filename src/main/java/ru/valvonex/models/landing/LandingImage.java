package ru.valvonex.models.landing;

import ru.valvonex.mapping.value.BaseValue;

/**
 * LandingImage as its object map (ru.valvonex.processor.LandingImageObjectMap) reads and writes it.
 */
public class LandingImage extends BaseValue {
    public String content_format;
    public int height;
    public String url;
    public int width;
}
