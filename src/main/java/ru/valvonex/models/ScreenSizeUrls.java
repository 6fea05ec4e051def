package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ScreenSizeUrls as its object map (ru.valvonex.processor.ScreenSizeUrlsObjectMap) reads and writes it.
 */
public class ScreenSizeUrls extends BaseValue {
    public ScreenDensityUrls[] Urls;
}
