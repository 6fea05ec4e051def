package ru.valvonex.models.files;

import java.io.IOException;
import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.ContentFormatBased;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ObjectUtils;

public class ContentFile extends BaseValue implements CustomJsonable, ContentFormatBased {

    @Value(jsonKey = "id")
    public int id;

    @Value(jsonKey = "url")
    public String url;

    /**
     * Starts at -1 rather than 0 until a value is mapped in.
     */
    @Value
    public long size = -1;

    @Value(jsonKey = "size_in_bytes")
    public long size_in_bytes;

    @Value(jsonKey = "is_adaptive")
    public boolean is_adaptive;

    @Value(jsonKey = "content_format")
    public String content_format;

    public ContentFile() {
    }

    public ContentFile(String url, String contentFormat) {
        this.url = url;
        content_format = contentFormat;
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ContentFile that = (ContentFile) o;
        return id == that.id
                && ObjectUtils.equals(url, that.url)
                && ObjectUtils.equals(content_format, that.content_format);
    }

    @Override
    public ContentFormat getContentFormat() {
        return ContentFormat.fromName(content_format);
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, so equal files hash alike; a null
        // string counts as 0.
        int result = id;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (content_format != null ? content_format.hashCode() : 0);
        return result;
    }

    @Override
    public final void read(JsonableReader reader) throws IOException {
        if (url != null && url.contains(".wvm")) {
            url = url.replace("http://", "widevine://");
        }
    }

    @Override
    public final void write(JsonableWriter writer) {
        // Nothing
    }

    @Override
    public final String toString() {
        return content_format + "@" + url;
    }
}
