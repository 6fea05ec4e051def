/*
 * Indexes a channel's casts by start time, parsed from ISO 8601 into epoch milliseconds, and
 * reports how far the synchronized TV clock is into the cast airing now. Casts with equal start
 * times overwrite each other, and the last one wins. The player controller's ticker reads the map
 * and also reads and writes mLastCast to detect program changes.
 */
package ru.valvonex.client.player.tvchannels;

import java.util.TreeMap;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.utils.TvChannelsUtils;
import ru.valvonex.models.tv.TvCast;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DateUtils;

public final class TvCastMeter {
    final TreeMap<Long, TvCast> mByStartTimeCastMap = new TreeMap<>();
    TvCast mLastCast;
    final TimeProvider mTimeSynchronizer;

    public TvCastMeter(final TvCast[] casts, final TimeProvider timeSynchronizer) {
        for (final TvCast cast : casts) {
            final long startTime = DateUtils.parseIso8601Date(cast.start).getTime();
            mByStartTimeCastMap.put(startTime, cast);
        }
        mTimeSynchronizer = timeSynchronizer;
    }
     /**
      * Walks start times in ascending order and keeps the last one not after now; with starts at
      * 10:00 and 11:00 and TV time 10:30, the result is 1800 seconds. If every cast starts later,
      * the start stays -1 and the assertion fires.
      */
     public final int getCurrentFromStartSecs() {
        final long currentTimeMillis = TvChannelsUtils.getCurrentTVTime(mTimeSynchronizer);
        long currentCastStartTime = -1;
        final long curCastTime = TvChannelsUtils.getCurrentTVTime(mTimeSynchronizer);
        for (final Long prevCastStartTime : mByStartTimeCastMap.keySet()) {
            if (prevCastStartTime > curCastTime) break;
            currentCastStartTime = prevCastStartTime;
        }
        Assert.assertFalse(currentCastStartTime == -1);
        return (int)((currentTimeMillis - currentCastStartTime) / 1000L);
    }

    public interface ProgramChangedListener {
        void onProgramChanged(int programId);
    }
}
