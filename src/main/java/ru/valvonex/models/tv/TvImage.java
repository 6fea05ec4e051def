/*
 * Image reference holding only a path, used for TvCast thumbnails.
 */
package ru.valvonex.models.tv;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

@SuppressWarnings("unused")
public final class TvImage extends BaseValue {
    @Value(jsonKey = "path") public String path;
}
