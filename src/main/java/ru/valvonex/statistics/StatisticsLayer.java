/*
 * Turns event-bus messages into statistics send actions and hands each one to
 * PersistTasksManager.INSTANCE to run. handleMessage switches on msg.what: most cases read named
 * values from the message's Bundle, while others cast msg.obj to a typed object (OfflineFile,
 * AdvProblemContext or a Pair). Two static fields are shared state that callers must fill in
 * before the cases that read them: the playback problem case reads the user id, and the offline
 * history case reads the session. The static initializer routes VAST error pixels through the same
 * HTTP loader that loadTns uses.
 */
package ru.valvonex.statistics;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.adv.VastError;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.WatchHistoryOffline;
import ru.valvonex.models.adv.AdvProblemContext;
import ru.valvonex.models.adv.AdvPxAudits;
import ru.valvonex.models.files.ContentFile;
import ru.valvonex.statistics.tasks.BandwSpeedSendAction;
import ru.valvonex.statistics.tasks.BufferingStartSendAction;
import ru.valvonex.statistics.tasks.ContentBufferingSendAction;
import ru.valvonex.statistics.tasks.ContentDownloadSendAction;
import ru.valvonex.statistics.tasks.ContentTimeSendAction;
import ru.valvonex.statistics.tasks.OfflineWatchHistoryAction;
import ru.valvonex.statistics.tasks.ProblemAdaptiveSendAction;
import ru.valvonex.statistics.tasks.ProblemAdvSendAction;
import ru.valvonex.statistics.tasks.ProblemPlaySendAction;
import ru.valvonex.statistics.tasks.PxAuditSendAction;
import ru.valvonex.statistics.tasks.SeekWaitSendAction;
import ru.valvonex.statistics.tasks.StartLoadingSendAction;
import ru.valvonex.statistics.tasks.TnsVideoFinishSendAction;
import ru.valvonex.statistics.tasks.TnsVideoStartSendAction;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.UrlSchemeUtils;

/**
 * Holds no instance state, which is why init is empty; all routing happens in handleMessage.
 */
public class StatisticsLayer implements EventBus.ModelLayerInterface {

    static {
        // Runs once when the class loads, so VAST error pixels are sent only after StatisticsLayer
        // itself has been loaded; each pixel url is loaded as is, with the same 30 s timeout as
        // loadTns.
        VastError.setSender(url -> IviHttpRequester.loadUrl(url, 30000, null));
    }

    /**
     * Inserts the literal "ivi" between the two parts with no separator added, so "a/" and "/b"
     * load "a/ivi/b". The 30 s timeout matches the VAST pixel sender.
     */
    public static void loadTns(String urlStart, String urlEnd) {
        IviHttpRequester.loadUrl(urlStart + "ivi" + urlEnd, 30000, null);
    }

    @Override
    public final void init() {

    }

    /**
     * Read only by the playback problem case, which sends String.valueOf of this value as uid; if
     * it was never assigned it is 0, so "0" is sent.
     */
    public static long sCurrentUserId;
    /**
     * Must be non-null before an offline watch history message arrives, because that case asserts
     * on it.
     */
    public static String sCurrentUserSession;

    /**
     * Returns true for every code listed below and false for any other code, through the default
     * branch.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 6118: { // TNS video start
                PersistTasksManager.INSTANCE.execute(new TnsVideoStartSendAction());

                break;
            }
            case 6122: { // TNS video finish
                PersistTasksManager.INSTANCE.execute(new TnsVideoFinishSendAction());

                break;
            }
            case 6138: { // start loading time
                final Bundle data = msg.getData();
                // Keys read without a default give 0 from getInt and null from getString when
                // missing. Only object_type and object_id have explicit defaults here, null and
                // -1.
                PersistTasksManager.INSTANCE.execute(new StartLoadingSendAction(data.getString("iviuid"),
                        data.getString("watchid"),
                        data.getInt("fromstart"),
                        data.getInt("duration"),
                        data.getInt("seconds"),
                        data.getString("content_format"),
                        data.getInt("contentid"),
                        AppConfiguration.getSubsite(data.getInt("site")),
                        data.getString("device"),
                        data.getString("uid"),
                        data.getInt("app_version"),
                        data.getString("object_type", null),
                        data.getInt("object_id", -1)));

                break;
            }
            case 6139: { // seek buffering time
                final Bundle data = msg.getData();
                // Unlike the start loading case, seconds is passed before duration here, so the
                // two Bundle reads appear in the opposite order.
                PersistTasksManager.INSTANCE.execute(new SeekWaitSendAction(data.getString("iviuid"),
                        data.getString("watchid"),
                        data.getInt("fromstart"),
                        data.getInt("seconds"),
                        data.getInt("duration"),
                        data.getString("content_format"),
                        data.getInt("contentid"),
                        AppConfiguration.getSubsite(data.getInt("site")),
                        data.getString("device"),
                        data.getString("uid"),
                        data.getInt("app_version"),
                        data.getString("object_type", null),
                        data.getInt("object_id", -1)));

                break;
            }
            case 6140: { // buffering start
                final Bundle data = msg.getData();
                // Uses the same argument order as the seek case: fromstart, seconds, duration.
                PersistTasksManager.INSTANCE.execute(new BufferingStartSendAction(data.getString("iviuid"),
                        data.getString("watchid"),
                        data.getInt("fromstart"),
                        data.getInt("seconds"),
                        data.getInt("duration"),
                        data.getString("content_format"),
                        data.getInt("contentid"),
                        AppConfiguration.getSubsite(data.getInt("site")),
                        data.getString("device"),
                        data.getString("uid"),
                        data.getInt("app_version"),
                        data.getString("object_type", null),
                        data.getInt("object_id", -1)));

                break;
            }
            case 6133: { // content time
                final Bundle data = msg.getData();
                // The explicit -1 and null defaults make a missing key fail the checks below
                // instead of passing as 0. For example, an absent contentid gives -1, and -1 fails
                // contentId > 0.
                final int contentId = data.getInt("contentid", -1);
                final String watchId = data.getString("watchid", null);
                final int fromStart = data.getInt("fromstart", -1);
                final int seconds = data.getInt("seconds", -1);
                final String subsite = AppConfiguration.getSubsite(data.getInt("site", -1));
                final String uid = data.getString("uid", null);
                final String iviUid = data.getString("iviuid", null);
                final int appVersion = data.getInt("app_version", -1);
                final String objectType = data.getString("object_type", null);
                final int objectId = data.getInt("object_id", -1);
                // Every required value is checked before the action is built; objectType and
                // objectId are the only ones left unchecked.
                Assert.assertTrue(contentId > 0);
                Assert.assertNotNull(watchId);
                Assert.assertTrue(fromStart >= 0);
                Assert.assertTrue(seconds >= 0);
                Assert.assertNotNull(subsite);
                Assert.assertNotNull(uid);
                Assert.assertNotNull("unauthorized?", iviUid);
                Assert.assertTrue(appVersion > 0);
                PersistTasksManager.INSTANCE.execute(new ContentTimeSendAction(iviUid,
                        contentId,
                        watchId,
                        fromStart,
                        seconds,
                        subsite,
                        uid,
                        appVersion,
                        objectType,
                        objectId));

                break;
            }
            case 6143: { // content file download status
                // The download status arrives in arg1 and the file in obj, so the sender must fill
                // both. The subsite comes from the file's own RPC context, not from a Bundle.
                final OfflineFile file = (OfflineFile) msg.obj;
                final int status = msg.arg1;
                final String subsite = AppConfiguration.getSubsite(file.localRpcContext.actualSubsiteId);
                final ContentFile contentFile = file.getSelectedLocalizationFile();
                // The content format comes from the selected localization file, so when there is
                // none no download status is sent at all.
                if (contentFile != null) {
                    PersistTasksManager.INSTANCE.execute(new ContentDownloadSendAction(file.id,
                            subsite,
                            file.localRpcContext.uid,
                            file.localRpcContext.iviuid,
                            contentFile.content_format,
                            status));
                }

                break;
            }
            case 6141: { // advertisement error
                // The problem context in msg.obj is passed through unchanged.
                PersistTasksManager.INSTANCE.execute(new ProblemAdvSendAction((AdvProblemContext) msg.obj));

                break;
            }
            case 6135: { // content buffering time
                final Bundle data = msg.getData();
                final int fromStart = data.getInt("fromstart");
                // Reads the same keys as the buffering start case and also passes seconds before
                // duration.
                PersistTasksManager.INSTANCE.execute(new ContentBufferingSendAction(data.getString("iviuid"), data.getString("watchid"), fromStart, data.getInt("seconds"), data.getInt("duration"), data.getString("content_format"), data.getInt("contentid"), AppConfiguration.getSubsite(data.getInt("site")), data.getString("device"), data.getString("uid"), data.getInt("app_version"), data.getString("object_type", null), data.getInt("object_id", -1)));
                break;
            }
            case 6137: { // playback problem
                final Bundle data = msg.getData();
                final int appVersion = data.getInt("app_version");
                final String subsite = AppConfiguration.getSubsite(data.getInt("site"));
                final int videoId = data.getInt("contentid");
                final String url = data.getString("content_url");
                // Here uid comes from the static user id, not from the Bundle as in the other
                // cases.
                final String uid = String.valueOf(sCurrentUserId);
                final String errorType = data.getString("error_type");
                // A missing errorId becomes 0, and a missing is_adaptive selects the non-adaptive
                // branch.
                final int errorId = data.getInt("errorId", 0);
                final boolean isAdaptiveStreaming = data.getBoolean("is_adaptive", false);
                final String objectTypeStat = data.getString("object_type", null);
                final int objectId = data.getInt("object_id", -1);

                // Adaptive streams send the extra bitrate, segment and error details; other
                // streams send only the basic problem fields.
                if (isAdaptiveStreaming) {
                    final int current_video_bitrate = data.getInt("current_video_bitrate");
                    final int current_audio_bitrate = data.getInt("current_audio_bitrate");
                    final String video_segment_url = data.getString("video_segment_url");
                    final String audio_segment_url = data.getString("audio_segment_url");
                    final String error_message = data.getString("error_message");
                    final long error_time_sec = data.getLong("error_time_sec");
                    // The value passed as the fallback reason is read from the content_format key.
                    String fallbackReason = data.getString("content_format");
                    PersistTasksManager.INSTANCE.execute(new ProblemAdaptiveSendAction(uid, videoId, url, errorType, appVersion, errorId, subsite, current_video_bitrate, current_audio_bitrate, video_segment_url, audio_segment_url, error_message, error_time_sec, fallbackReason, objectTypeStat, objectId));
                } else {
                    PersistTasksManager.INSTANCE.execute(new ProblemPlaySendAction(uid, videoId, url, errorType, appVersion, errorId, subsite, objectTypeStat, objectId));
                }

                break;
            }
            case 6136: { // bandwidth speed
                final Bundle data = msg.getData();
                // As in the other Bundle cases, a missing speed is sent as 0.
                PersistTasksManager.INSTANCE.execute(new BandwSpeedSendAction(data.getString("iviuid"), data.getString("watchid"), data.getInt("contentid"), AppConfiguration.getSubsite(data.getInt("site")), data.getInt("app_version"), data.getString("uid"), data.getInt("speed"), data.getString("object_type", null), data.getInt("object_id", -1)));
                break;
            }
            case 6129: { // pixel audits
                // Unchecked cast: the sender must put a Pair of request id and URL array in obj.
                final Pair<String, String[]> data = (Pair<String, String[]>) msg.obj;
                final String requestId = data.first;
                final String[] urls = data.second;
                // An empty URL array ends the case at once, still reporting the message as
                // handled.
                if (ArrayUtils.isEmpty(urls)) return true;

                final ArrayList<PxAuditSendAction> actions = new ArrayList<>();
                for (String url : urls) {
                    if (!TextUtils.isEmpty(url)) {
                        url = url.trim();
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "https://" + url;
                        }
                        url = UrlSchemeUtils.replaceToHttpsIfNeeded(url);
                        // Every resulting URL becomes its own action tagged with the same request
                        // id.
                        actions.add(new PxAuditSendAction(requestId, url));
                    }
                }
                if (!actions.isEmpty()) {
                    for (PxAuditSendAction a : actions) {
                        PersistTasksManager.INSTANCE.execute(a);
                    }
                }
                break;
            }

            case 6130: { // pixel audits with completion callback
                // Same normalization as the case above, but each action also reports back when it
                // is sent so that one listener can be told when all of them are done.
                final Pair<String, AdvPxAudits> data = (Pair<String, AdvPxAudits>) msg.obj;
                final AdvPxAudits advPxAudits = data.second;
                final String requestId = data.first;
                final AdvPxAudits.AllPxAuditsSenderListener listener = advPxAudits.pxAuditsSenderListener;
                final String[] urls = advPxAudits.pxAudits;
                // With no URLs no action would ever report back, so the listener is called here
                // directly.
                if (ArrayUtils.isEmpty(urls)) {
                    if (listener != null) {
                        listener.onAllPxAuditsWasSent();
                    }
                    return true;
                }

                final ArrayList<PxAuditSendAction> actions = new ArrayList<>();
                // Both counters are shared by every action's callback. successCount grows per
                // report, and actionsCount holds the total to compare against.
                final AtomicInteger successCount = new AtomicInteger(0);
                final AtomicInteger actionsCount = new AtomicInteger(0);
                for (String url : urls) {
                    if (!TextUtils.isEmpty(url)) {
                        url = url.trim();
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "https://" + url;
                        }
                        url = UrlSchemeUtils.replaceToHttpsIfNeeded(url);
                        actions.add(new PxAuditSendAction(requestId, url, () -> {
                            // The listener fires once every action has reported its send. For
                            // example, with 3 URLs where one is empty, actionsCount is 2 and the
                            // second report triggers it.
                            if (successCount.incrementAndGet() == actionsCount.get()) {
                                if (listener != null) {
                                    listener.onAllPxAuditsWasSent();
                                }
                            }
                        }));
                    }
                }
                if (!actions.isEmpty()) {
                    // The total is stored before any action runs, so a report that comes back
                    // early compares against the real count instead of 0.
                    actionsCount.set(actions.size());
                    for (PxAuditSendAction a : actions) {
                        PersistTasksManager.INSTANCE.execute(a);
                    }
                } else {
                    // This branch is reached when every URL was empty. Nothing will report back,
                    // so the listener is called directly.
                    if (listener != null) {
                        listener.onAllPxAuditsWasSent();
                    }
                }
                break;
            }

            case 6199: { // offline watch history
                final Pair<Integer, WatchHistoryOffline> data = (Pair<Integer, WatchHistoryOffline>) msg.obj;
                // Unboxes the Integer; a null first element would throw here.
                final int count = data.first;
                final WatchHistoryOffline watchHistoryOffline = data.second;
                Assert.assertNotNull("CurrentUserSession in StatisticsLayer is null. How did you do this?", sCurrentUserSession);
                // The single entry is wrapped in a one-element array, and count is passed through
                // unchanged.
                PersistTasksManager.INSTANCE.execute(new OfflineWatchHistoryAction(count, sCurrentUserSession, new WatchHistoryOffline[]{watchHistoryOffline}));
                break;
            }
            default:
                // Codes not listed fall here and are reported as not handled.
                return false;
        }
        // Every handled case breaks to here, except the empty-URL early returns, which also return
        // true.
        return true;
    }
}
