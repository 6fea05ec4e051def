package ru.valvonex.client.utils;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.tz.Provider;

@Keep
public class DateTimeZoneProvider implements Provider {

    private static final Set<String> AVAILABLE_IDS = new HashSet<String>();

    static {
        // Filled once when the class loads, from the platform zone list; the same set is returned
        // on every call.
        AVAILABLE_IDS.addAll(Arrays.asList(TimeZone.getAvailableIDs()));
    }

    @Override
    public Set<String> getAvailableIDs() {
        return AVAILABLE_IDS;
    }

    @Override
    public DateTimeZone getZone(final String id) {
        if (id == null) {
            return DateTimeZone.UTC;
        }
        // Unknown ids make TimeZone return GMT, which ends up as offset 0.
        TimeZone result = TimeZone.getTimeZone(id);
        if (result == null) {
            return DateTimeZone.UTC;
        }
        // The result is a fixed offset taken at call time, so daylight-saving changes after the
        // call are not followed.
        return DateTimeZone.forOffsetMillis(result.getOffset(System.currentTimeMillis()));
    }
}
