/*
 * Sends playback statistics for one ad. tick receives the current playback second and turns it
 * into start, quartile, watched and per-second events, while completion, close, click and got have
 * their own entry points. Each event is guarded by a flag so it goes out at most once per
 * instance, and the send methods are synchronized so two callers cannot both pass a guard. Events
 * are posted as model messages through Presenter, with pixel audit URLs sent one per message by
 * sendAudits. Only the second counters and the database factory survive parceling.
 */
package ru.valvonex.client.media.base;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.model.IAvdStatistics;
import ru.valvonex.framework.model.RpcAvdContext;
import ru.valvonex.framework.model.RpcContext;
import ru.valvonex.framework.model.StatisticLayer;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.Avd;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.L;

public class AvdStatistics implements IAvdStatistics {
    private volatile boolean isSendWatched = false;
    private volatile boolean isSendStart = false;
    private volatile boolean isSend25Percent = false;
    private volatile boolean isSend50Percent = false;
    private volatile boolean isSend75Percent = false;
    private volatile boolean isSend100Percent = false;
    private volatile boolean isSendFinish = false;

    private volatile boolean isSendGot = false;

    /**
     * countSec counts distinct seconds seen, and lastSec is the last eventTime handled; together
     * they produce the value of the per-second event.
     */
    private int countSec = 0;
    private int lastSec = 0;

    private final IAdvDatabase.Factory factory;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these three values are written; the send guards are not, so an instance rebuilt
        // from a parcel starts with every guard false. The parcel constructor must read them in
        // this same order.
        dest.writeInt(countSec);
        dest.writeInt(lastSec);
        dest.writeParcelable(factory, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AvdStatistics> CREATOR = new Parcelable.Creator<AvdStatistics>() {
        @Override
        public AvdStatistics createFromParcel(Parcel source) {
            return new AvdStatistics(source);
        }

        @Override
        public AvdStatistics[] newArray(int size) {
            return new AvdStatistics[size];
        }
    };

    public AvdStatistics(Parcel parcel) {
        countSec = parcel.readInt();
        lastSec = parcel.readInt();
        factory = parcel.readParcelable(IAdvDatabase.Factory.class.getClassLoader());
    }

    public AvdStatistics(IAdvDatabase.Factory factory) {
        this.factory = factory;
    }

    @Override
    public void tick(int eventTime, Avd avd, VideoFull content, long kpId, int quality, RpcContext rpcContext) {
        // Only VIDEO and MRAID ads produce events; other types are ignored.
        switch (avd.getType()) {
            case VIDEO:
                final int duration = avd.duration;
                final int secToMark = avd.sec_to_mark;
                final int percentToMark = avd.percent_to_mark;
                // A zero or negative duration skips all VIDEO events, which also avoids dividing
                // by zero.
                if (duration > 0) {
                    // Example: eventTime 15 with duration 40 gives 37, so only the 25 percent
                    // audit fires; eventTime 20 reaches 50. The cast truncates, so 29.9 becomes
                    // 29.
                    int currentPercent = (int) (((double) eventTime) / ((double)duration) * 100);
                    if (BaseBuildConfiguration.logTicks) {
                        L.i("EventTime: ", eventTime, " Duration: ", duration, " SecToMark: ", secToMark, " PercentToMark: ", percentToMark);
                        L.i("Current percent: ", currentPercent);
                    }
                    // Start is tied to second 1 exactly; playback that never reports second 1
                    // sends no start.
                    if (eventTime == 1) {
                        sendAvdStart(avd, quality);
                    }
                    if (currentPercent >= 25) {
                        send25Percent(avd);
                    }
                    if (currentPercent >= 50) {
                        send50Percent(avd);
                    }
                    if (currentPercent >= 75) {
                        send75Percent(avd);
                    }
                    if (conditionToSendAdvWatched(secToMark, eventTime, percentToMark, currentPercent)) {
                        sendAvdWatched(avd, content, kpId, rpcContext);
                    }
                    // countSec counts changes of eventTime, not its value: ticks 1, 1, 2, 5 give
                    // countSec 1, 1, 2, 3, so a forward seek adds a single second.
                    if (lastSec != eventTime) {
                        countSec++;
                        lastSec = eventTime;
                        onNewSec(countSec, avd.context);
                    }
                }
                break;
            case MRAID:
                // The MRAID watched event goes through the ad's own avdStatistics, whose guard
                // then applies; it fires on the first tick after the MRAID is loaded.
                if (avd.mraidLoaded) {
                    avd.avdStatistics.sendAvdWatched(avd, content, kpId, rpcContext);
                }
                break;
        }
    }

    /**
     * Watched is reached at secToMark seconds, at percentToMark percent, or, when neither mark is
     * set, at second 1. Example: secToMark 0 and percentToMark 30 with duration 20 fire at
     * eventTime 6.
     */
    private boolean conditionToSendAdvWatched(int secToMark, int eventTime, int percentToMark, int currentPercent) {
        return (secToMark > 0 && eventTime >= secToMark) ||
                (percentToMark > 0 && currentPercent >= percentToMark) ||
                eventTime == 1 && secToMark <= 0 && percentToMark <= 0;
    }

    @Override
    public void onVideoCompletion(Avd avd, int quality) {
        send100Percent(avd, quality);
    }

    @Override
    public void onVideoClose(Avd avd) {
        sendAvdClose(avd);
    }

    /**
     * Posts the per-second message only when the ad has a context; the seconds value sent is
     * countSec.
     */
    private synchronized void onNewSec(int sec, RpcAvdContext context) {

        if (context != null) {
            Bundle data = new Bundle();
            data.putString("watchid", context.watchid);
            data.putString("advwatchid", context.avdWatchId);
            data.putInt("seconds", sec);
            data.putString("site", context.site);
            data.putString("uid", context.uid);

            final String iviUid = String.valueOf(UserController.getInstance().getExistUserId());
            data.putString("iviuid", iviUid);
            data.putInt("app_version", BaseConstants.APP_INFO.getVersion());
            Presenter.getInst().sendModelMessage(6134, 0, 0, null, data);
        }
    }

    @Override
    public synchronized void sendMidrollWatched(VideoFull video) {
        Presenter.getInst().sendModelMessage(6127, 0, 0,
                new StatisticLayer.StatisticIds(video.google_analytics_id, video.tns_id));
    }

    @Override
    public synchronized void sendPostrollWatched(VideoFull video) {
        Presenter.getInst().sendModelMessage(6128, 0, 0,
                new StatisticLayer.StatisticIds(video.google_analytics_id, video.tns_id));
    }

    @Override
    public synchronized void sendAvdGot(Avd avd, long kpId) {
        // The guard is set before the try block, so an exception while building the payload is
        // logged and the event is not retried.
        if (!isSendGot) {
            isSendGot = true;
            try {
                List<Object> data = new ArrayList<Object>();

                data.add(kpId);
                data.add(avd.id);
                data.add(avd.context.toJsonObject(BaseConstants.APP_INFO, factory.create().lastAdv()));
                Presenter.getInst().sendModelMessage(6130, 0, 0, data);
            } catch (Exception e) {
                L.e(e);
            }
        }
    }

    @Override
    public synchronized void sendAvdClicked(Avd avd, long videoId, int quality) {
        try {
            // The guard lives on the Avd itself rather than on this instance, and is set only
            // after StatisticLayer.addClick returns, so a throwing addClick leaves a later click
            // free to retry.
            if (!avd.clicked) {
                L.d("addClick");
                StatisticLayer.addClick(avd);

                avd.clicked = true;
                List<Object> data = new ArrayList<Object>();

                data.add(videoId);
                data.add(avd.id);
                data.add(avd.context.toJsonObject(BaseConstants.APP_INFO, factory.create().lastAdv()));
                Presenter.getInst().sendModelMessage(6132, 0, 0, data);
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    public synchronized void sendAvdWatched(Avd avd, VideoFull content, long kpId, RpcContext rpcContext) {
        // The ad is stored in the ad database before the guard is set; then a postroll or midroll
        // message goes out when avd.type matches, followed by the px_audit pixels and the watched
        // message.
        if (!isSendWatched) {
            factory.create().addAvd(avd, rpcContext.watchid, rpcContext.site);
            isSendWatched = true;

            if ("postroll".equals(avd.type)) {
                sendPostrollWatched(content);
            } else if ("midroll".equals(avd.type)) {
                sendMidrollWatched(content);
            }

            L.dTag("Statistics", "Sending px_audits (ad.watched)");
            sendAudits(0, avd.px_audit);

            try {
                List<Object> data = new ArrayList<>();
                data.add(kpId);
                data.add(avd.id);
                data.add(avd.context.toJsonObject(BaseConstants.APP_INFO, factory.create().lastAdv()));
                Presenter.getInst().sendModelMessage(6131, 0, 0, data);
            } catch (Exception e) {
                L.e(e);
            }
        }
    }

    @Override
    public synchronized void sendAvdStart(Avd avd, int quality) {
        if (!isSendStart) {
            L.d("Video id: ", avd.id);
            isSendStart = true;
            L.dTag("Statistics", "Sending px_audits (adv.start)");
            // Start pixels come from px_vast_audit and share flag 0 with the watched pixels.
            sendAudits(0, avd.px_vast_audit);
        }
    }

    @Override
    public synchronized void send25Percent(Avd avd) {
        if (!isSend25Percent) {
            isSend25Percent = true;
            sendAudits(25, avd.px_audit_25);
        }
    }

    @Override
    public synchronized void send50Percent(Avd avd) {
        if (!isSend50Percent) {
            isSend50Percent = true;
            sendAudits(50, avd.px_audit_50);
        }
    }

    @Override
    public synchronized void send75Percent(Avd avd) {
        if (!isSend75Percent) {
            isSend75Percent = true;
            sendAudits(75, avd.px_audit_75);
        }
    }

    @Override
    public synchronized void send100Percent(Avd avd, int quality) {
        if (!isSend100Percent) {
            isSend100Percent = true;
            sendAudits(100, avd.px_audit_100);
        }
    }

    @Override
    public synchronized void sendAvdClose(Avd avd) {
        if (!isSendFinish) {
            isSendFinish = true;
            // Unlike sendAudits, the whole close_px_audit array goes out in a single message with
            // 101 as its flag.
            Presenter.getInst().sendModelMessage(6129, 101, 0, avd.close_px_audit);
        }
    }

    /**
     * Posts one message per URL with the flag as its first argument; a null array sends nothing.
     */
    public static void sendAudits(int flag, String[] url) {
        if (url != null) {
            for (String u : url) {
                Presenter.getInst().sendModelMessage(6129, flag, 0, u);
            }
        }
    }

    @Deprecated
    @Override
    public void sendAvdSkip(int quality) {

    }
}
