/*
 * Describes the video offered next: its controls, the video info, a countdown value and a type
 * string. Equality and hash both use type, objectInfo and timer, leaving controls out.
 */
package ru.valvonex.models.content;

import java.util.Objects;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.Controls;
import ru.valvonex.processor.Value;

public class NextVideo extends BaseValue {

    @Value(jsonKey = "controls")
    public Controls controls;

    @Value(jsonKey = "object_info")
    public Video objectInfo;

    @Value(jsonKey = "timer")
    public int timer;

    @Value(jsonKey = "type")
    public String type;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared instead of instanceof, so an object of a subclass never equals a
        // plain NextVideo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final NextVideo nextVideo = (NextVideo) o;
        return timer == nextVideo.timer &&
                Objects.equals(type, nextVideo.type) &&
                Objects.equals(objectInfo, nextVideo.objectInfo);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(type, objectInfo, timer);
    }
}
