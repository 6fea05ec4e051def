/*
 * Turns one playback statistics sample into a watch-history record that the base statistics class
 * works with. The record holds the content id from the call context, the episode details from the
 * video, the current time and the supplied counters.
 */
package ru.valvonex.client.media;

import java.util.Calendar;

import ru.valvonex.framework.media.base.VideoStatistics;
import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.model.value.IviWatchHistory;
import ru.valvonex.framework.model.value.RpcContext;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.model.value.WatchHistory;

public class IviVideoStatistics extends VideoStatistics {
    public IviVideoStatistics() {}
    /**
     * Passes the database factory on to the base class. The no-argument constructor leaves the
     * base class to its own defaults.
     */
    public IviVideoStatistics(IAdvDatabase.Factory databaseFactory) {
        super(databaseFactory);
    }

    @Override
    protected WatchHistory prepareWatchHistory(RpcContext rpcContext, Video video, int seconds, int duration, int currentSecond) {
        IviWatchHistory history = new IviWatchHistory();
        history.id = rpcContext.contentid;
        history.watch_time = currentSecond;
        // Integer division by 60, so 5400 becomes 90 and 119 becomes 1.
        history.duration = duration / 60;
        // The watch date is taken when the record is built, as epoch milliseconds.
        history.watch_date = Calendar.getInstance().getTimeInMillis();
        history.watch_duration = seconds;
        history.season = video.season;
        history.episode = video.episode;
        history.compilation_id = video.compilation;
        return history;
    }
}
