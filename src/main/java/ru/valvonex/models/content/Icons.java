/*
 * Icon strings mapped from JSON; only the entry under key "32" is read.
 */
package ru.valvonex.models.content;

import ru.valvonex.processor.Value;

public class Icons {

    @Value(jsonKey = "32")
    public String icon_32;
}
