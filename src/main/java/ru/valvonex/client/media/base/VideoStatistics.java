/*
 * Tracks playback of one video and reports statistics by posting presenter model messages. Each
 * message has a numeric code and carries either a Bundle or a StatisticLayer.StatisticIds payload.
 * The player calls tick on position updates, and tick fires the one-shot start, 25, 50, 75 percent
 * and watched events. On each new second, tick also asks conditionToSendContentTime whether to
 * send the current position and a watch history record. Volatile flags record which one-shot
 * events have gone out, and synchronized check-then-set methods keep any of them from being sent
 * twice by one instance. Parcelling carries the flags, counters and factory across, so a restored
 * instance keeps that state.
 */
package ru.valvonex.client.media.base;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.media.IVideoStatistics;
import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.model.RpcContext;
import ru.valvonex.framework.model.StatisticLayer;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.model.value.WatchHistory;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.TnsHelper;

public class VideoStatistics implements Parcelable, IVideoStatistics {

    /**
     * Drawn at construction from 0 to 999999999 and handed to TnsHelper.startVideo. It is not
     * written to the Parcel, so a restored instance gets a fresh value.
     */
    private  int     randomInt;
    private static  Random  random = new Random();

    /**
     * One-shot markers: each is checked and set inside a synchronized method, and volatile makes
     * the new value visible to other threads that read it.
     */
    private volatile boolean isSendWatched = false;
    private volatile boolean isSendStart = false;
    private volatile boolean isSend25Percent = false;
    private volatile boolean isSend50Percent = false;
    private volatile boolean isSend75Percent = false;
    private volatile boolean isSendFinish = false;
    private volatile boolean isSendStartLoadingTime = false;
    /**
     * Incremented once per distinct position seen by tick and parcelled with the flags.
     */
    private int countSeconds = 0;

    /**
     * Supplies the database whose lastAdv() is attached to the watched event. If it is null,
     * building that payload throws; the error is caught and logged, and the event is lost.
     */
    private final IAdvDatabase.Factory factory;

    public static final Parcelable.Creator<VideoStatistics> CREATOR =
            new Parcelable.Creator<VideoStatistics>() {
                public VideoStatistics createFromParcel(Parcel in) {
                    return new VideoStatistics(in);
                }

                public VideoStatistics[] newArray(int size) {
                    return new VideoStatistics[size];
                }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them: seven flags as 1/0 ints,
     * countSeconds, lastSec, then the factory. Changing one side without the other assigns values
     * to the wrong fields.
     */
    public  VideoStatistics(Parcel source){
        randomInt = random.nextInt(1000000000);
        isSendWatched = (source.readInt() == 1);
        isSendStart = (source.readInt() == 1);
        isSend25Percent = (source.readInt() == 1);
        isSend50Percent = (source.readInt() == 1);
        isSend75Percent = (source.readInt() == 1);
        isSendFinish = (source.readInt() == 1);
        isSendStartLoadingTime = (source.readInt() == 1);
        countSeconds= (source.readInt());
        lastSec = (source.readInt());
        factory = source.readParcelable(IAdvDatabase.Factory.class.getClassLoader());
    }

    public  VideoStatistics(IAdvDatabase.Factory factory)
    {
        randomInt = random.nextInt(1000000000);
        this.factory = factory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(isSendWatched ? 1 : 0);
        parcel.writeInt(isSendStart ? 1 : 0);
        parcel.writeInt(isSend25Percent ? 1 : 0);
        parcel.writeInt(isSend50Percent ? 1 : 0);
        parcel.writeInt(isSend75Percent ? 1 : 0);
        parcel.writeInt(isSendFinish ? 1 : 0);
        parcel.writeInt(isSendStartLoadingTime ? 1 : 0);
        parcel.writeInt(countSeconds);
        parcel.writeInt(lastSec);
        parcel.writeParcelable(factory, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Last position passed to onNewSecond. Although it is declared below the constructors, its
     * initializer runs before either constructor body, so a value read from a Parcel is kept.
     */
    private int lastSec = 0;

    /**
     * Several one-shot events can fire in one call after a jump. At position 90 of 120, progress
     * is 75, so start, 25, 50 and 75 percent all go out in that order.
     */
    @Override
    public void tick(int currentTime, int durationFull, int durationInSec, Video video, VideoFull videoFull, RpcContext context) {
        // Position 0 returns early, so nothing fires before playback has moved. A non-positive
        // duration also returns early, which avoids dividing by zero below.
        if (currentTime == 0 || durationInSec <= 0) return;
        sendVideoStart(videoFull);
        // Float division, then truncation: 30 of 120 gives 25.0 and progress 25, while 29 of 120
        // gives 24.16 and progress 24.
        int progress = (int) (((float) currentTime / (float) durationInSec) * 100f);
        if (progress >= 25) {
            send25Percent(videoFull);
        }
        if (progress >= 50) {
            send50Percent(videoFull);
        }
        if (progress >= 75) {
            send75Percent(videoFull);
        }
        // The watched threshold comes from the video itself rather than a fixed step;
        // sendVideoWatched ignores every call after the first.
        if (progress >= videoFull.percent_to_mark) {
            sendVideoWatched(String.valueOf(video.id), context);
        }
        // Per-second work runs only when the position changes, so repeated ticks at the same
        // second send nothing twice. A seek backward also counts as a new second.
        if (lastSec != currentTime) {
            ++countSeconds;
            lastSec = currentTime;
            onNewSecond(durationFull, durationInSec, currentTime, videoFull.credits_begin_time, context, video);
        }
        // A credits time of 0 means none is set. When it is set, the analytics end event fires on
        // every tick whose position equals it, not just once.
        if (videoFull.credits_begin_time != 0) {
            if (currentTime == videoFull.credits_begin_time) {
                GAHelper.trackVideo(GAHelper.Video.video_end);
            }
        }

    }

    public void onVideoCompletion()
    {

    }

    /**
     * Decides which seconds produce a content-time report. With the build flag on, every new
     * second does. Otherwise the schedule is: each second up to 5, multiples of 3 up to 15,
     * multiples of 5 up to 60, multiples of 60 until a minute before the credits, then multiples
     * of 5 until the credits. For 600 s with no credits time this gives 1 to 5; 6, 9, 12, 15; 20
     * to 60 by 5; 120 to 540 by 60; then 545 to 595 by 5.
     */
    protected boolean conditionToSendContentTime(int currentTime, int durationInSec, int creditsBeginTime) {
        boolean send = BaseBuildConfiguration.sendContentTimeEverySecond;
        if (!send) {
            // With no credits time, the full duration stands in, so the last stretch becomes the
            // final minute of the video. Only the local parameter changes; the caller's value does
            // not.
            if(creditsBeginTime == 0) creditsBeginTime = durationInSec;
            send = (currentTime >= 0 && currentTime <= 5)
                    || (currentTime > 5 && currentTime <= 15 && currentTime % 3 == 0)
                    || (currentTime > 15 && currentTime <= 60 && currentTime % 5 == 0)
                    || (currentTime > 60 && currentTime <= creditsBeginTime - 60 && currentTime % 60 == 0)
                    || (currentTime > 60 && currentTime <= creditsBeginTime - 60 && currentTime % 60 == 0)
                    || (currentTime > creditsBeginTime - 60 && currentTime < creditsBeginTime && currentTime % 5 == 0);
        }
        return send;
    }

    /**
     * Synchronized, so two calls on this instance cannot interleave their report and history
     * messages. The history duration is whole minutes by integer division, so 125 s gives 2.
     * sendAdditionalData runs last, on the same seconds.
     */
    protected synchronized  void onNewSecond(int durationFull, int durationInSec, int currentTime, int creditsBeginTime, RpcContext context, Video video) {
        if (conditionToSendContentTime(currentTime, durationInSec, creditsBeginTime)) {
            sendContentTime(durationFull, currentTime, context);

            WatchHistory wh = new WatchHistory();
            wh.id = context.contentid;
            wh.watch_time = currentTime;
            wh.duration = (durationInSec/60); // в минутах
            wh.watch_date = Calendar.getInstance().getTimeInMillis();
            L.d("history id:", context.contentid);
            L.d("history seconds:", durationFull);
            L.d("history current seconds:", currentTime);
            L.d("history duration:", wh.duration);
            Presenter.getInst().sendModelMessage(6203, wh);
            sendAdditionalData(durationFull, durationInSec, currentTime, creditsBeginTime, context);
        }
    }

    /**
     * Empty hook called after each scheduled report; a subclass can override it to send extra data
     * on the same seconds.
     */
    protected void sendAdditionalData(int durationFull, int durationInSec, int currentTime, int creditsBeginTime, RpcContext context) {

    }

    /**
     * fromstart carries the current position and seconds carries the full duration.
     * sendVideoFinish also uses this for its final report.
     */
    protected void sendContentTime(int durationFull, int currentTime, RpcContext context) {
        Bundle sendData = new Bundle();
        sendData.putInt("contentid", context.contentid);
        sendData.putString("watchid", context.watchid);
        sendData.putInt("fromstart", currentTime);
        sendData.putInt("seconds", durationFull);
        sendData.putString("site", context.site);
        sendData.putString("uid", context.uid);
        sendData.putString("iviuid", context.iviuid);
        sendData.putInt("app_version", BaseConstants.APP_INFO.getVersion());
        Presenter.getInst().sendModelMessage(6133, 0, 0, null, sendData);
    }

    /**
     * Both buffering methods do nothing when context is null. Otherwise they share
     * sendBufferingInternal and differ only in message code: 6135 here and 6139 for buffering
     * after a seek.
     */
    @Override
    public synchronized void sendBufferedEvent(RpcContext context, int currentTime, int durationInSec, int durationFull, String contentFormat) {
        if(context != null){
            final String message = "Current time: " + currentTime + " duration: " + durationInSec + " seconds: " + durationFull
                    + " Content format: " + contentFormat;
            L.d(1, message);
            sendBufferingInternal(context, currentTime, durationInSec, durationFull, contentFormat, 6135);
        }
    }

    @Override
    public void sendSeekBufferingTime(RpcContext context, int currentTime, int durationInSec, int durationFull, String contentFormat) {
        if(context != null){
            final String message = "Current time: " + currentTime + " duration: " + durationInSec + " seconds: " + durationFull
                    + " Content format: " + contentFormat;
            L.d(1, message);
            sendBufferingInternal(context, currentTime, durationInSec, durationFull, contentFormat, 6139);
        }
    }

    /**
     * Counts a buffering event in analytics on every call. It then posts the content-time fields
     * plus duration, content format and device.
     */
    private void sendBufferingInternal(RpcContext context, int currentTime, int durationInSec, int durationFull, String contentFormat, int metricId) {
        GAHelper.trackVideo(GAHelper.Video.video_buffer);
        Bundle sendData = new Bundle();
        sendData.putInt("fromstart", currentTime);
        sendData.putInt("duration", durationInSec);
        sendData.putInt("seconds", durationFull);
        sendData.putString("content_format", contentFormat);
        sendData.putInt("contentid", context.contentid);
        sendData.putString("watchid", context.watchid);
        sendData.putString("site", context.site);
        sendData.putString("device", context.device);
        sendData.putString("uid", context.uid);
        sendData.putString("iviuid", context.iviuid);
        sendData.putInt("app_version", BaseConstants.APP_INFO.getVersion());
        Presenter.getInst().sendModelMessage(metricId, 0, 0, null, sendData);
    }

    /**
     * Posts on every call with a non-null context; the flag it sets is parcelled along with the
     * others.
     */
    @Override
    public synchronized void sendStartLoadingTime(RpcContext context, int fromstart, int duration, int seconds, String contentFormat) {
        if(context != null)
        {
            final String message = "Duration: " + duration + " content format: " + contentFormat;
            L.d(1, message);
            isSendStartLoadingTime = true;
            Bundle sendData = new Bundle();
            sendData.putInt("fromstart", fromstart);
            sendData.putInt("seconds", seconds);
            sendData.putInt("duration", duration);
            sendData.putString("content_format", contentFormat);
            sendData.putString("watchid", context.watchid);
            sendData.putInt("contentid", context.contentid);
            sendData.putString("site", context.site);
            sendData.putString("device", context.device);
            sendData.putString("uid", context.uid);
            sendData.putString("iviuid", context.iviuid);
            sendData.putInt("app_version", BaseConstants.APP_INFO.getVersion());
            Presenter.getInst().sendModelMessage(6138, 0, 0, null, sendData);
        }
    }

    /**
     * The flag is set before the try block. If building the payload throws, the error is logged
     * and this instance never retries the event. The payload is a list: the content id, then the
     * context's JSON built with the last advertisement from a freshly created database.
     */
    @Override
    public synchronized void sendVideoWatched(final String contentId, RpcContext context) {
        if (!isSendWatched) {
            isSendWatched = true;
            try {
                TnsHelper.startVideo(randomInt);
                List<Object> data = new ArrayList<>();
                data.add(contentId);
                data.add(context.toJsonObject(BaseConstants.APP_INFO, factory.create().lastAdv()));
                Presenter.getInst().sendModelMessage(6117, 0, 0, data);
            } catch (Exception e) {
                L.e(e);
            }
        }
    }

    private synchronized void sendVideoStart(VideoFull videoFull) {
        if (!isSendStart) {
            isSendStart = true;
            StatisticLayer.StatisticIds ids = new StatisticLayer.StatisticIds(videoFull.google_analytics_id, videoFull.tns_id);
            Presenter.getInst().sendModelMessage(6118, 0, 0, ids);
        }
    }

    private synchronized void send25Percent(VideoFull videoFull) {
        if (!isSend25Percent) {
            isSend25Percent = true;
            GAHelper.trackVideo(GAHelper.Video.video_progress_25);

            StatisticLayer.StatisticIds ids = new StatisticLayer.StatisticIds(videoFull.google_analytics_id, videoFull.tns_id);
            Presenter.getInst().sendModelMessage(6119, 0, 0, ids);
        }
    }

    private synchronized void send50Percent(VideoFull videoFull) {
        if (!isSend50Percent) {
            isSend50Percent = true;
            GAHelper.trackVideo(GAHelper.Video.video_progress_50);
            StatisticLayer.StatisticIds ids = new StatisticLayer.StatisticIds(videoFull.google_analytics_id, videoFull.tns_id);
            Presenter.getInst().sendModelMessage(6120, 0, 0, ids);
        }
    }

    private synchronized void send75Percent(VideoFull videoFull){
        if (!isSend75Percent) {
            isSend75Percent = true;
            GAHelper.trackVideo(GAHelper.Video.video_progress_75);

            StatisticLayer.StatisticIds ids = new StatisticLayer.StatisticIds(videoFull.google_analytics_id, videoFull.tns_id);
            Presenter.getInst().sendModelMessage(6121, 0, 0, ids);
        }
    }

    /**
     * Sends a final content-time report before the one-shot finish event. The flag is set after
     * that report, but synchronized keeps a second call from repeating it.
     */
    @Override
    public synchronized void sendVideoFinish(int currentSecond, int seconds, RpcContext context, VideoFull videoFull) {
        if (!isSendFinish) {
            GAHelper.trackVideo(GAHelper.Video.video_end);
            sendContentTime(seconds, currentSecond, context);
            isSendFinish = true;
            StatisticLayer.StatisticIds ids = new StatisticLayer.StatisticIds(videoFull.google_analytics_id, videoFull.tns_id);
            Presenter.getInst().sendModelMessage(6122, 0, 0, ids);
        }
    }

    /**
     * Unlike the progress events, pause and invalid-link reports are not one-shot: each call posts
     * a message.
     */
    @Override
    public void sendVideoPause(VideoFull videoFull) {
        StatisticLayer.StatisticIds ids = new StatisticLayer.StatisticIds(videoFull.google_analytics_id, videoFull.tns_id);
        Presenter.getInst().sendModelMessage(6123, 0, 0, ids);
    }

    @Override
    public void sendVideoLinkNotValid(VideoFull videoFull) {
        StatisticLayer.StatisticIds ids = new StatisticLayer.StatisticIds(videoFull.google_analytics_id, videoFull.tns_id);
        Presenter.getInst().sendModelMessage(6124, 0, 0, ids);
    }

    /**
     * Trailer errors get a suffix on the type, so "timeout" becomes "timeout_trailer".
     */
    @Override
    public void sendError(Video video, String url, String type, boolean isTrailer) {
        sendError(video, url, isTrailer ? (type + "_trailer") : type);
    }

    /**
     * The user id comes from UserController rather than an RpcContext and is sent as a string.
     */
    @Override
    public void sendError(Video video, String url, String type) {
        Bundle sendData = new Bundle();
        int iviuid = UserController.getInstance().getExistUserId();
        sendData.putInt("contentid", video.id);
        sendData.putString("content_url", url);
        sendData.putString("error_type", type);
        sendData.putString("iviuid", String.valueOf(iviuid));
        Presenter.getInst().sendModelMessage(6137, 0, 0, null, sendData);
    }

    @Override
    public void sendKbs(int averageBitrate, RpcContext rpcContext) {
        Bundle sendData = new Bundle();
        sendData.putString("watchid", rpcContext.watchid);
        sendData.putInt("speed", averageBitrate);
        sendData.putString("iviuid", rpcContext.iviuid);
        Presenter.getInst().sendModelMessage(6136, 0, 0, null, sendData);
    }
}
