/*
 * Finds which live TV cast is on air now and how long it has been running. The constructor indexes
 * every cast by its parsed start time in a TreeMap. Both lookups walk that map in ascending order
 * against the current TV time from TvChannelsUtils and the shared TimeProvider. The last start at
 * or before now wins.
 */
package ru.valvonex.client.tvchannels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.utils.TvChannelsUtils;
import ru.valvonex.logging.L;
import ru.valvonex.models.tv.TvCast;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DateUtils;

public class TvCastMeter {

    @Nullable
    public TvCast mLastCast;
    /**
     * Keys are Long start times in epoch milliseconds and values are the casts. Both lookups
     * depend on the ascending key order, and a second cast with the same start replaces the first.
     */
    public final @NonNull TreeMap mByStartTimeCastMap = new TreeMap<>(); //SortedMap!!
    public final @NonNull TimeProvider mTimeSynchronizer;

    public TvCastMeter(TvCast[] allLiveCasts, @NonNull TimeProvider timeSynchronizer) {
        if (ArrayUtils.isEmpty(allLiveCasts)) {
            L.d("TvCasts are empty.");
        } else {
            for (TvCast cast : allLiveCasts) {
                // A start that cannot be parsed fails the assertion and is keyed at 0, so that
                // cast sorts before all others.
                Date date = DateUtils.parseIso8601Date(cast.start);
                long startTime;
                if (date != null) {
                    startTime = date.getTime();
                } else {
                    Assert.fail("Date is null!");
                    startTime = 0L;
                }
                mByStartTimeCastMap.put(startTime, cast);
            }
        }

        mTimeSynchronizer = timeSynchronizer;
    }

    @Nullable
    public final TvCast getCurrentCast() {
        TreeMap byStartTimeCastMap = mByStartTimeCastMap;
        if (byStartTimeCastMap.isEmpty()) {
            return null;
        }
        TvCast currentCast = null;
        long currentStartTime = TvChannelsUtils.getCurrentTVTime(mTimeSynchronizer);
        Set<Map.Entry<Long, TvCast>> entrySet = byStartTimeCastMap.entrySet();
        // Keeps the last entry whose start is not later than now. For example, with starts 10:00,
        // 11:00 and 12:00 and the time 11:30, the 11:00 cast is returned. If now is before the
        // first start, the result is null.
        for (Map.Entry<Long, TvCast> tvCastEntry : entrySet) {
            if (tvCastEntry.getKey() <= currentStartTime) {
                currentCast = tvCastEntry.getValue();
            } else {
                break;
            }
        }
        if (currentCast == null) {
            L.l3("currentCast is null");
        }
        return currentCast;
    }

    @SuppressWarnings("unused")
    public interface ProgramChangedListener {
    }

    /**
     * Returns whole seconds since the current cast began, or 0 if the map is empty or now is
     * before the first start.
     */
    public final int getCurrentFromStartSecs() {
        long currentFromStart = 0;
        // The value -1 marks that no start at or before now was found.
        long currentCastStartTime = -1;
        TreeMap byStartTimeCastMap = mByStartTimeCastMap;
        if (!byStartTimeCastMap.isEmpty()) {
            if (!byStartTimeCastMap.isEmpty()) {
                long currentTime = TvChannelsUtils.getCurrentTVTime(mTimeSynchronizer);
                Set<Long> startTimeSet = byStartTimeCastMap.keySet();
                for (Long startTime : startTimeSet) {
                    if (startTime <= currentTime) {
                        currentCastStartTime = startTime;
                    } else {
                        break;
                    }
                }
                if (currentCastStartTime == -1) {
                    L.l3("Failed to determine currentCastStartTime");
                }
            }
            if (currentCastStartTime != -1) {
                // The TV time is read again here, so the result measures up to this second read.
                currentFromStart = TvChannelsUtils.getCurrentTVTime(mTimeSynchronizer) - currentCastStartTime;
            }
        }
        // Integer division truncates the seconds. For example, a start at 1,000,000 ms and a time
        // of 1,095,500 ms give 95,500 ms, which becomes 95.
        return (int) (currentFromStart / 1000);
    }

}
