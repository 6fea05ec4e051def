/*
 * Holds a storyboard's url, format, id and size as read from JSON through @Value keys, with its
 * identity defined by the url alone.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class Storyboard extends BaseValue {
    @Value(jsonKey = "url")
    public String url;
    @Value(jsonKey = "content_format")
    public String content_format;
    @Value(jsonKey = "id")
    public int id;
    @Value(jsonKey = "width")
    public int width;
    @Value(jsonKey = "height")
    public int height;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || Storyboard.class != o.getClass()) return false;

        final Storyboard that = (Storyboard) o;
        // Only url is compared, so id, width and height never affect equality; two null urls are
        // equal, which matches hashCode returning 0.
        return null != url ? url.equals(that.url) : null == that.url;
    }

    @Override
    public final int hashCode() {
        return null != url ? url.hashCode() : 0;
    }
}
