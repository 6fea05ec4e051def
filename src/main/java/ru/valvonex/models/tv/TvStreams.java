/*
 * Wraps the streams of a watch response with its watch id, watermarks and pixel audits, each read
 * from the JSON key on its @Value. Two instances are equal when their streams arrays match element
 * by element through Arrays.equals; watchid, watermarks and audits are ignored. hashCode uses the
 * same array, so the two stay consistent.
 */
package ru.valvonex.models.tv;

import java.util.Arrays;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.PixelAudit;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.processor.Value;

public class TvStreams extends BaseValue {

    @Value(jsonKey = "streams")
    public TvStream[] streams;

    @Value(jsonKey = "watchid")
    public String watchid;

    @Value(jsonKey = "watermark")
    public Watermark[] watermark;

    @Value(jsonKey = "pixelaudit")
    public PixelAudit[] pixel_audits;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means an instance of a subclass never equals a plain TvStreams.
        if (o == null || getClass() != o.getClass()) return false;
        final TvStreams that = (TvStreams) o;
        return Arrays.equals(streams, that.streams);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(streams);
    }
}
