/*
 * Wraps an array of ContentQuality values as one mapped value, with index access that yields null
 * outside the bounds that ArrayUtils.inRange checks.
 */
package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public class ContentQualityArray extends BaseValue {
    @Value
    public ContentQuality[] value;

    @SuppressWarnings("unused")
    public ContentQualityArray() { }

    public ContentQualityArray(final ContentQuality[] value) {
        this.value = value;
    }

    public final ContentQuality get(final int i) {
        return ArrayUtils.inRange(i, value) ? value[i] : null;
    }
}
