/*
 * Holds back start-loading, buffering and seek-buffering statistics instead of posting them at
 * once: the three overridden send methods only queue a PendingEvent in mEvents, which is sorted by
 * EVENT_COMPARATOR. Each tick first runs the base tick, then checks the queue against lastSec.
 * When any queued event is two or more seconds old or lies ahead of lastSec, the tick drains the
 * whole queue. Drained events pass through squashBufEvents, which folds closely following
 * buffering events into the event before them, and then through sendBuffEvents, which posts what
 * is left through the base class methods. sendEnquedEvents drains and posts everything without the
 * timing check.
 */
package ru.valvonex.player.statistics;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Comparator;
import java.util.TreeSet;

import ru.valvonex.logging.L;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.tools.WatchHistoryUpdater;
import ru.valvonex.utils.Analytics;

public class DelayedFilterStatistics extends VideoStatisticsBase implements SquashEventHandler {

    /**
     * One queued statistic. Duration is not final because squashBufEvents adds merged buffering
     * durations into it.
     */
    public static class PendingEvent {

        public final int Type;            //1-start, 2-buff, 3 - seek
        /**
         * Playback second the event was recorded at (the currentTime argument of the send method);
         * it drives both the ordering and the flush check in tick.
         */
        public final int Seconds;
        public int Duration;
        /**
         * The secondsStart argument of the send method, posted later as fromstart.
         */
        public final int FromStart;
        public final String ContentFormat;
        public final RpcContext RpcContext;

        /**
         * Arguments map in order to Type, Seconds, Duration, FromStart, ContentFormat and
         * RpcContext.
         */
        public PendingEvent(final int t, final int s, final int d, final int fs, final String cf, final RpcContext rpcContext) {
            Type = t;
            Seconds = s;
            Duration = d;
            FromStart = fs;
            ContentFormat = cf;
            RpcContext = rpcContext;
        }
    }

    /**
     * Events are ordered by Seconds, then by FromStart; when both are equal, by Type, with
     * buffering events (type 2) after all others.
     */
    public static final Comparator<Object> EVENT_COMPARATOR = (value1, value2) -> {
        final PendingEvent event = (PendingEvent) value1;
        final PendingEvent event1 = (PendingEvent) value2;
        // Example: Seconds 10 sorts before Seconds 12 whatever the type; with equal Seconds,
        // FromStart 3 sorts before FromStart 5.
        if (event.FromStart != event1.FromStart || event.Seconds != event1.Seconds) {
            return event.Seconds != event1.Seconds ? event.Seconds - event1.Seconds : event.FromStart - event1.FromStart;
        }
        // Example at equal Seconds and FromStart: seek (3) against buffering (2) returns -1, so
        // the seek comes first, and two buffering events compare as 0.
        if (event.Type == 2 || event1.Type == 2) {
            return event.Type == event1.Type ? 0 : event.Type == 2 ? 1 : -1;
        }
        // Non-buffering types at the same point sort by number, so start (1) against seek (3)
        // gives 1 - 3 = -2 and the start comes first.
        return event.Type - event1.Type;
    };

    /**
     * The comparator returns 0 for events with equal Seconds, FromStart and Type, so TreeSet.add
     * drops such a later event and keeps the earlier one with its Duration.
     */
    public final TreeSet<PendingEvent> mEvents = new TreeSet<>(EVENT_COMPARATOR);

    /**
     * Null when the no-arg constructor is used, in which case isRemote reports false.
     */
    public RemoteDeviceController mRemoteDeviceController;

    public DelayedFilterStatistics() {
    }

    public DelayedFilterStatistics(WatchHistoryUpdater updater, IAdvDatabase.Factory factory,
                                   @NonNull RemoteDeviceController remoteDeviceController) {
        super(updater, factory);
        mRemoteDeviceController = remoteDeviceController;
    }

    //region вспомогательные методы ремоута

    public final boolean isRemote() {
        // Evaluated when events are posted, not when they were queued.
        return mRemoteDeviceController != null && mRemoteDeviceController.hasConnectedDevice();
    }


    //endregion вспомогательные методы ремоута

    public final void sendBuffEvents(List<PendingEvent> arr) {
        final int len2 = arr.size();
        // Logs the queue size and batch size only when either of them is non-zero.
        if(mEvents.size() > 0 || len2 > 0) {
            L.l4(mEvents.size(), len2);
        }

        // Events are posted in list order, which after squashBufEvents is still the comparator
        // order.
        for (int i = 0; i < len2; i++) {

            final PendingEvent e = arr.get(i);
            final int type = e.Type;
            final RpcContext q = e.RpcContext;
            final int ss = e.Seconds;
            final int fctn = e.FromStart;

            // Calls go through super so that the queuing overrides in this class are bypassed;
            // otherwise each event would only be queued again. Types other than 1 to 3 are dropped
            // without posting.
            switch (type) {
                case 1:
                    L.l4("start", fctn, ss, e.Duration, i);
                    // objectType null and objectId -1 make the base class leave object_type and
                    // object_id out of the bundle; contentid comes from the event's own context.
                    super.sendStartLoadingTime(e.RpcContext, e.ContentFormat, e.FromStart, e.Duration, e.Seconds, isRemote(), q.contentid, null, -1);
                    break;
                case 2:
                    L.l4("buf", fctn, ss, e.Duration, i);
                    super.sendBufferedEvent(e.RpcContext, e.ContentFormat, e.FromStart, e.Duration, e.Seconds, isRemote(), q.contentid, null, -1);
                    break;
                case 3:
                    L.l4("seek", fctn, ss, e.Duration, i);
                    super.sendSeekBufferingTime(e.RpcContext, e.ContentFormat, e.FromStart, e.Duration, e.Seconds, isRemote(), q.contentid, null, -1);
                    break;
            }
        }
    }

    /**
     * Offline watches post nothing from this class.
     */
    @Override
    public final void sendVideoWatchedOffline(final int contentId, final int duration, final int seconds) {
    }

    @Override
    public final void tick(final RpcContext watchEventContext, final DescriptorLocalization localization, final Video video, final boolean stop,
                        final int currentTime, final int durationInSec, final boolean fullVideo, final String contentFormat,
                        final boolean userPaused, final int lastSec, final String objectType, final int objectId) {
        // The base tick runs first, so content time and watch history are handled before the
        // queued events are examined.
        super.tick(watchEventContext, localization, video, stop, currentTime, durationInSec, fullVideo, contentFormat,
                userPaused, lastSec, objectType, objectId);

        final TreeSet<PendingEvent> mEvents = this.mEvents;
        List<PendingEvent> arr = null;

        if (mEvents != null) {
            boolean flush = false;
            final Iterator<PendingEvent> it = mEvents.iterator();
            while (it.hasNext()) {
                final PendingEvent f = it.next();
                final int ss = f.Seconds;
                // Example with lastSec 20: an event at Seconds 18 (20 - 18 = 2) or at 21 (ahead of
                // lastSec) triggers a flush, while one at 19 or 20 does not. One qualifying event
                // is enough to flush every queued event, including recent ones.
                if (lastSec - ss >= 2 || ss > lastSec) {
                    flush = true;
                    break;
                }
            }

            // The list is created even when nothing is flushed, so the calls below receive an
            // empty list and post nothing.
            arr = new ArrayList<>();

            if (flush) {
                arr.addAll(mEvents);
                mEvents.clear();
            }
        }

        // The cast holds because arr is always built as an ArrayList here.
        sendBuffEvents(squashBufEvents((ArrayList<PendingEvent>) arr, this));
    }

    // Buffering events that follow the previous event within a second are merged into it
    public static List<PendingEvent> squashBufEvents(ArrayList<PendingEvent> arr, DelayedFilterStatistics delayedFilterStatistics) {
        // Null input is returned unchanged.
        if (arr == null) {
            return null;
        }
        final Iterator<PendingEvent> it = arr.iterator();

        PendingEvent currentBufferEvent = null;

        // The first event is always kept and becomes the base for merging.
        if (it.hasNext()) {
            currentBufferEvent = it.next();
        }

        while (it.hasNext()) {
            final PendingEvent nextEvent = it.next();
            int nextEventType = nextEvent.Type;
            if (nextEventType == 2) { //2-buff
                int currentSeconds = currentBufferEvent.Seconds;
                int nextSeconds = nextEvent.Seconds;
                int fromStart = currentBufferEvent.FromStart;
                int nextFromStart = nextEvent.FromStart;
                // currentBufferEvent stays the last kept event while merges happen, so each
                // buffering event is compared with that event, not with the one just removed, and
                // either test alone is enough. Example: a kept start at Seconds 10, FromStart 0,
                // Duration 300 and a buffering event at Seconds 11, Duration 200 merge into
                // Duration 500. A further buffering event at Seconds 13, FromStart 5 is kept and
                // becomes the new base.
                if (nextSeconds - currentSeconds <= 1 || nextFromStart - fromStart <= 1) {
                    currentBufferEvent.Duration += nextEvent.Duration;
                    // Removing through the iterator keeps the loop valid while the list shrinks.
                    it.remove();

                    final RpcContext rpcContext = currentBufferEvent.RpcContext;
                    final int seconds = currentBufferEvent.Seconds;
                    // Any failure while reporting the merge is swallowed, so squashing and sending
                    // go on.
                    try {
                        // valid_duration and sum_duration both report the Duration after the
                        // addition, and the last field is measured from the kept event's Seconds.
                        Analytics.customEvent("fake_buf_squash",

                                "content", rpcContext.contentid,
                                "app_version", rpcContext.getAppVersion(delayedFilterStatistics.isRemote()),
                                "content_format", currentBufferEvent.ContentFormat,

                                "from_start", fromStart,
                                "seconds", seconds,
                                "valid_type", currentBufferEvent.Type,
                                "valid_duration", currentBufferEvent.Duration,
                                "valid_seconds", currentBufferEvent.Seconds,

                                "fake_type", nextEventType,
                                "fake_duration", nextEvent.Duration,
                                "fake_seconds", nextEvent.Seconds,
                                "sum_duration", currentBufferEvent.Duration,

                                "fake_seconds-valid_seconds", nextSeconds - seconds
                        );
                    } catch (Throwable th) {
                    }

                } else {
                    // A buffering event too far from the base is kept and becomes the new base.
                    currentBufferEvent = nextEvent;
                }

            } else {
                // Non-buffering events are never merged; they only become the new base.
                currentBufferEvent = nextEvent;
            }
        }
        return arr;
    }

    @Override
    public final void sendEnquedEvents() {
        L.l5(mEvents.size());
        // Unlike tick, this drains the whole queue whatever lastSec is; the copy keeps comparator
        // order, and the clear leaves the queue empty before posting.
        final ArrayList<PendingEvent> ev = new ArrayList<>(mEvents);
        mEvents.clear();
        sendBuffEvents(squashBufEvents(ev, this));
    }

    @Override
    public final void sendStartLoadingTime(RpcContext rpcContext, String contentFormat, int secondsStart, int loadingDuration,
                                        int currentTime, boolean remoteDeviceConnected, int contentId, String objectType, int objectId) {
        // Only queues the event; remoteDeviceConnected, contentId, objectType and objectId are not
        // stored, and sendBuffEvents supplies its own values when posting.
        final PendingEvent ev = new PendingEvent(1, currentTime, loadingDuration, secondsStart, contentFormat, rpcContext);
        mEvents.add(ev);
    }

    @Override
    public final void sendBufferedEvent(RpcContext rpcContext, String contentFormat, int secondsStart, int bufferingDuration,
                                     int currentTime, boolean remoteDeviceConnected, int contentId, String objectType, int objectId) {
        // Queued as type 2, so squashBufEvents may fold it into the event before it.
        final PendingEvent ev = new PendingEvent(2, currentTime, bufferingDuration, secondsStart, contentFormat, rpcContext);
        mEvents.add(ev);
    }

    @Override
    public final void sendSeekBufferingTime(RpcContext rpcContext, String contentFormat, int secondsStart, int bufferingDuration,
                                         int currentTime, boolean remoteDeviceConnected, int contentId, String objectType, int objectId) {
        // Queued as type 3; it is never merged, but it can absorb following buffering events.
        final PendingEvent ev = new PendingEvent(3, currentTime, bufferingDuration, secondsStart, contentFormat, rpcContext);
        mEvents.add(ev);
    }
}
