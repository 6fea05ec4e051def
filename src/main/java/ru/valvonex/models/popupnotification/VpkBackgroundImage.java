/*
 * Holds a background image address read from the JSON url key.
 */
package ru.valvonex.models.popupnotification;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public class VpkBackgroundImage extends BaseValue {
    @Value(jsonKey = "url")
    public String url;
}
