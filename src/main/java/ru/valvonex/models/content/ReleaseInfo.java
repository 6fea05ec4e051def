/*
 * Holds a release window as two date strings and turns each into a long timestamp on first
 * request. The result is cached in a field where -1 means not yet computed.
 */
package ru.valvonex.models.content;

import android.text.TextUtils;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.DateUtils;

public final class ReleaseInfo extends BaseValue implements IReleaseInfoWrapper {
    @Value(jsonKey = "date_interval_min")
    public String date_interval_min;

    @Value(jsonKey = "date_interval_max")
    public String date_interval_max;

    public long mDateIntervalMinLong = -1;

    public long mDateIntervalMaxLong = -1;

    @Override
    public final long getDateIntervalMin() {
        // Parsed lazily: while the cache is negative and the string is non-empty, it parses and
        // stores the timestamp. An empty or null string leaves -1, so later calls check again, and
        // any negative cache is reported as 0.
        if (mDateIntervalMinLong < 0) {
            if (!TextUtils.isEmpty(date_interval_min)) {
                mDateIntervalMinLong = DateUtils.getTimestamp(DateUtils.parseShortIviDate(date_interval_min));
            }
        }
        return mDateIntervalMinLong >= 0 ? mDateIntervalMinLong : 0;
    }

    @Override
    public final long getDateIntervalMax() {
        if (mDateIntervalMaxLong < 0) {
            if (!TextUtils.isEmpty(date_interval_max)) {
                mDateIntervalMaxLong = DateUtils.getTimestamp(DateUtils.parseShortIviDate(date_interval_max));
            }
        }
        return mDateIntervalMaxLong >= 0 ? mDateIntervalMaxLong : 0;
    }

    /**
     * True when at least one bound is given; if both are null or empty, it is false.
     */
    public final boolean isPresent() {
        return !(TextUtils.isEmpty(date_interval_min) && TextUtils.isEmpty(date_interval_max));
    }
}
