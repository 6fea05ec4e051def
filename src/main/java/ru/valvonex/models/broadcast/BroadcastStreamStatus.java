/*
 * Holds only a broadcast's status and videostream_status, the same two JSON keys that
 * BroadcastInfo has, with equality over both fields.
 */
package ru.valvonex.models.broadcast;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class BroadcastStreamStatus extends BaseValue {
    @Value(jsonKey = "status")
    public BroadcastStatus status;
    @Value(jsonKey = "videostream_status")
    public boolean videostream_status;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || (getClass() != obj.getClass())) {
            return false;
        }

        BroadcastStreamStatus that = (BroadcastStreamStatus) obj;
        if (videostream_status != that.videostream_status) {
            return false;
        }

        if (status != that.status) {
            return false;
        }

        return true;
    }

    /**
     * Example: stream true with null status gives 1*31+0=31; stream false with null status gives
     * 0.
     */
    @Override
    public int hashCode() {
        int result;
        result = (videostream_status ? 1 : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }
}
