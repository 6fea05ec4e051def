/*
 * Packs four unrelated deferred jobs into one Runnable. They are: delivering an AppStatesGraph
 * event in per-type order, reporting a live playback error to the statistics sender, checking that
 * a started playback got its splash-hidden callback, and installing a new episode list into an
 * episodes holder. Each job reads its inputs back from the fields and casts them to the types its
 * constructor stored there. The jobs share no state; two of them release a CountDownLatch for
 * waiting code, and only after their main work is done.
 */
package ru.valvonex.appcore;

import android.os.Build;
import android.util.SparseIntArray;

import androidx.media3.exoplayer.ExoPlaybackException;


import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.client.live.LiveStatisticsImpl;
import ru.valvonex.logging.L;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.player.adapter.MediaAdapterController;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.flow.EpisodesBlockHolder;
import ru.valvonex.player.model.EpisodesHolderImpl;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.statistics.ExtStatisticMethods;
import ru.valvonex.statistics.LiveWatchStatistics;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BrandModelProvider;
import ru.valvonex.utils.StringUtils;

/**
 * A Runnable whose body is chosen by classId, which the constructor sets. Each constructor
 * maps its arguments onto f$0–f$4 in its own order.
 */
public final /* synthetic */ class PlaybackStateRunnable implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    /**
     * The only primitive slot. Depending on the case it holds the event type, the error time in
     * seconds, the content id, or the value passed to the episodes listener.
     */
    public final /* synthetic */ int f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ Object f$4;

    /**
     * Case 2, the splash check: f$3 and f$4 receive the media adapter and the session controller
     * in reverse of their argument order.
     */
    public /* synthetic */ PlaybackStateRunnable(BasePlaybackFlowController basePlaybackFlowController, AtomicBoolean atomicBoolean, PlaybackSessionController playbackSessionController, MediaAdapterController mediaAdapterController, int i) {
        this.classId = 2;
        this.f$0 = basePlaybackFlowController;
        this.f$1 = atomicBoolean;
        this.f$4 = playbackSessionController;
        this.f$3 = mediaAdapterController;
        this.f$2 = i;
    }

    /**
     * Case 0 takes the same inputs as the worker task in AppStatesGraph.notifyEvent: the graph,
     * the type's previous latch (null for the first event), the type, the event and the event's
     * own latch.
     */
    public /* synthetic */ PlaybackStateRunnable(AppStatesGraph appStatesGraph, CountDownLatch countDownLatch, int i, AppStatesGraph.StateEvent stateEvent, CountDownLatch newCountDownLatch) {
        this.classId = 0;
        this.f$0 = appStatesGraph;
        this.f$1 = countDownLatch;
        this.f$2 = i;
        this.f$3 = stateEvent;
        this.f$4 = newCountDownLatch;
    }

    /**
     * Case 3: the latch goes to f$1 and the list to f$4.
     */
    public /* synthetic */ PlaybackStateRunnable(EpisodesHolderImpl episodesHolderImpl, ArrayList arrayList, SparseIntArray sparseIntArray, CountDownLatch countDownLatch, int i) {
        this.classId = 3;
        this.f$0 = episodesHolderImpl;
        this.f$4 = arrayList;
        this.f$3 = sparseIntArray;
        this.f$1 = countDownLatch;
        this.f$2 = i;
    }

    /**
     * Case 1: the string argument goes to f$1 and is passed to the request builder; the error
     * message goes to f$3.
     */
    public /* synthetic */ PlaybackStateRunnable(LiveStatisticsImpl liveStatisticsImpl, String str, ExoPlaybackException exoPlaybackException, int i, String errorMessage) {
        this.classId = 1;
        this.f$0 = liveStatisticsImpl;
        this.f$1 = str;
        this.f$4 = exoPlaybackException;
        this.f$2 = i;
        this.f$3 = errorMessage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                AppStatesGraph appStatesGraph = (AppStatesGraph) this.f$0;
                CountDownLatch countDownLatch = (CountDownLatch) this.f$1;
                // A null latch means no earlier event of this type is pending; a timeout or
                // interrupt still lets the event through.
                if (countDownLatch != null) {
                    try {
                        countDownLatch.await(3, TimeUnit.MINUTES);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The event goes to the subject first and the event's own latch is released only
                // afterwards, so a later event of the same type that waits on this latch is
                // delivered after this one.
                appStatesGraph.getStateEventBehaviorSubject(this.f$2).onNext((AppStatesGraph.StateEvent) this.f$3);
                ((CountDownLatch) this.f$4).countDown();
                return;
            case 1:
                LiveStatisticsImpl liveStatisticsImpl = (LiveStatisticsImpl) this.f$0;
                StringBuilder sb = new StringBuilder("Watch id is unset!!! ");
                String str = liveStatisticsImpl.mWatchId;
                sb.append(str);
                // Checks that a watch id is set before it is sent as the watchid parameter.
                Assert.assertTrue(sb.toString(), StringUtils.nonBlank(str));
                String url = liveStatisticsImpl.mUrl;
                ExoPlaybackException exoPlaybackException = (ExoPlaybackException) this.f$4;
                String contentFormat = liveStatisticsImpl.mContentFormat;
                String watchId = liveStatisticsImpl.mWatchId;
                int broadcastId = liveStatisticsImpl.mBroadcastId;
                String objectType = liveStatisticsImpl.mCurrentObjectType;
                LiveWatchStatistics watchStatistics = liveStatisticsImpl.mWatchStatistics;
                LiveWatchStatistics.ParamsProvider paramsProvider = watchStatistics.mParamsProvider;
                int appVersion = paramsProvider.getAppVersion();
                String iviUid = paramsProvider.getIviUid();
                String site = paramsProvider.getSite();
                String uid = paramsProvider.getUid();
                String session = paramsProvider.getSession();
                String device = paramsProvider.getDevice();
                // The base request carries the URL, the captured string, the app version, a uid
                // value from the params provider, the playback exception's type and the site. The
                // parameters added below complete the problem report.
                RequestBuilder requestBuilder = ExtStatisticMethods.getRequestBuilderForProblemPlay(-1, url, (String) this.f$1, appVersion, iviUid, exoPlaybackException.type, site);
                requestBuilder.putParam(broadcastId, "object_id");
                requestBuilder.putParam(objectType, "object_type");
                requestBuilder.putParam(Boolean.TRUE, "is_tv");
                requestBuilder.putParam(device, "device");
                requestBuilder.putParam(uid, "uid");
                requestBuilder.putParam(contentFormat, "content_format");
                // The error position in seconds comes from the int captured at construction.
                requestBuilder.putParam(this.f$2, "error_time_sec");
                requestBuilder.putParam((String) this.f$3, "error_message");
                requestBuilder.putParam(BrandModelProvider.getManufacturer(), "platform_manufacturer");
                requestBuilder.putParam(Build.VERSION.SDK_INT, "os_version");
                requestBuilder.putParam(watchId, "watchid");
                requestBuilder.putParam("AndroidXMedia3/1.4.1", "version");
                requestBuilder.putParam(session, "sessionid");
                // The body is built only once all parameters are in, and it is queued on the
                // statistics sender rather than sent from here.
                String postBody = requestBuilder.buildPost();
                ExtStatisticMethods.enqueRequest(watchStatistics.mStatSender, "https://stats.example/logger/servers/problems/", postBody);
                return;
            case 2:
                BasePlaybackFlowController basePlaybackFlowController = (BasePlaybackFlowController) this.f$0;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.f$1;
                PlaybackSessionController playbackSessionController = (PlaybackSessionController) this.f$4;
                MediaAdapterController mediaAdapterController = (MediaAdapterController) this.f$3;
                int contentId = this.f$2;
                basePlaybackFlowController.getClass();
                // Any one of these means the splash step is no longer pending for this content:
                // the flag was set, another session controller took over, nothing is playing, the
                // adapter left PREPARED_AND_WAIT_FOR_SPLASH_HIDE, or a different video id is
                // playing. The failure path below runs only when all five say it is still pending.
                if (atomicBoolean.get() || playbackSessionController != basePlaybackFlowController.mPlaybackSessionController || !playbackSessionController.isPlayingContent() || mediaAdapterController.mPlaybackState != PlaybackInfoProvider.PlaybackState.PREPARED_AND_WAIT_FOR_SPLASH_HIDE || playbackSessionController.mVideo.id != contentId) {
                    StringBuilder sb2 = new StringBuilder("start check: success, content: ");
                    sb2.append(contentId);
                    L.l4(sb2.toString());
                    return;
                }
                // Reports the missed callback, then calls the splash-hidden handler itself with
                // true.
                Assert.fail("can't get splash callback after 10 seconds. " + basePlaybackFlowController.mSplashHidFired);
                basePlaybackFlowController.onSplashHidInner(true);
                return;
            default:
                ArrayList arrayList = (ArrayList) this.f$4;
                EpisodesHolderImpl episodesHolderImpl = (EpisodesHolderImpl) this.f$0;
                // The list and its block map are both set before the latch is released, so a
                // thread blocked on await finds them in place; CountDownLatch makes writes made
                // before countDown visible after await returns.
                episodesHolderImpl.mEpisodes = arrayList;
                episodesHolderImpl.mSparseEpisodeToBlock = (SparseIntArray) this.f$3;
                ((CountDownLatch) this.f$1).countDown();
                EpisodesBlockHolder.OnEpisodesUpdatedListener listener = episodesHolderImpl.mOnEpisodesUpdatedListener;
                // The listener is optional; with none registered, the update happens without any
                // notification.
                if (listener != null) {
                    listener.onEpisodesUpdated(this.f$2);
                    return;
                }
                return;
        }
    }
}
