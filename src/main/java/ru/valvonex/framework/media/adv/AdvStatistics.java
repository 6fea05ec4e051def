/*
 * Tracks one ad's playback and sends its tracking events, mostly once each. The player calls tick
 * with the current playback second. For video ads, tick derives a percentage from that second and
 * the ad duration, then triggers the start, quartile, watched, five-second and adriver pixel
 * sends. For MRAID ads, tick sends watched once the ad has loaded. Volatile flags record what has
 * been sent, and the synchronized send methods check and set them, so repeated ticks do not resend
 * guarded events. Audit URL arrays lose empty or "null" entries and go to Presenter model message
 * 6129 tagged with an audit type; single URLs go through StatisticsLayer.sendAdvEvent.
 */
package ru.valvonex.framework.media.adv;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.model.IAdvStatistics;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.StatisticsLayer;
import ru.valvonex.framework.model.value.Adv;
import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.RpcAdvContext;
import ru.valvonex.framework.model.value.RpcContext;
import ru.valvonex.framework.model.value.Value;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.L;

public class AdvStatistics extends BaseValue implements IAdvStatistics {
    /**
     * Shared by all instances; it supplies the random rnd query value put into adriver pixel URLs.
     */
    private static final Random ADRIVER_RANDOM_GEN = new SecureRandom();
    /**
     * Exclusive upper bound for nextInt, so rnd ranges from 0 to 999999.
     */
    private static final int ADRIVER_RANDOM_BASE = 1000000;

    /**
     * Были ли статистики отправлены.
     */


    @Value
    public volatile boolean IsAdvWatchedSent = false;
    /**
     * Each flag is set inside its synchronized send method before the send, so later calls on the
     * same instance skip that event.
     */
    @Value
    public volatile boolean IsStartSent = false;
    @Value
    public volatile boolean Is25PercentSent = false;
    @Value
    public volatile boolean Is50PercentSent = false;
    @Value
    public volatile boolean Is75PercentSent = false;
    @Value
    public volatile boolean Is100PercentSent = false;
    @Value
    public volatile boolean IsFinishSent = false;

    /**
     * Счетчик событий пикселя adriver.
     * Приводится к виду "&type=%d" для передачи.
     */
    @Value
    public volatile int AdriverPixelEventsCounter = 0;
    /**
     * Number of distinct seconds seen by tick; it grows only when eventTime differs from LastSec.
     */
    @Value
    public volatile int SecCount = 0;
    /**
     * Starts at 0, so a first tick at second 0 does not count as a new second.
     */
    @Value
    public volatile int LastSec = 0;
    /**
     * A new database is created from this factory on each first watched event.
     */
    private final IAdvDatabase.Factory mDatabaseFactory;

    public AdvStatistics(IAdvDatabase.Factory databaseFactory) {
        mDatabaseFactory = databaseFactory;
    }

    /**
     * Callers pass the playback second as eventTime. Video ads with a non-positive duration send
     * nothing, because every percentage and event check sits inside the duration > 0 branch.
     */
    @Override
    public synchronized void tick(RpcContext rpcContext, VideoFull video, int videoId, AdvBlock.Type type, Adv adv, int eventTime) {
        switch (adv.getType()) {
            case VIDEO:
                final int duration = adv.duration;
                if (duration > 0) {
                    final int secToMark = adv.sec_to_mark;
                    final int percentToMark = adv.percent_to_mark;
                    // Computed in double, then truncated: eventTime 7 and duration 30 give 23.33,
                    // so 23 and no quartile yet; eventTime 8 gives 26, which triggers the 25%
                    // send.
                    final int percent = (int) ((double) eventTime / duration * 100.0);
                    if (BaseBuildConfiguration.logTicks) {
                        L.i("EventTime: ", eventTime, " Duration: ", duration, " SecToMark: ", secToMark, " PercentToMark: ", percentToMark);
                        L.i("Current percent: ", percent);
                    }
                    // Start fires only on a tick at exactly second 1; ticks that skip that second
                    // never send start from here.
                    if (eventTime == 1) {
                        sendAdvStart(type, adv);
                    }
                    // The checks are cumulative, not exclusive: a jump straight to 80% fires 25,
                    // 50 and 75 in the same tick, each once because of its flag.
                    if (percent >= 25) {
                        send25Percent(adv);
                    }
                    if (percent >= 50) {
                        send50Percent(adv);
                    }
                    if (percent >= 75) {
                        send75Percent(adv);
                    }

                    if (conditionToSendAdvWatched(secToMark, eventTime, percentToMark, percent))
                        sendAdvWatched(rpcContext, video, videoId, adv);

                    // Not guarded by a flag, so it fires on every tick that reports second 5.
                    if (eventTime == 5 && !TextUtils.isEmpty(adv.fiveSecondPoint)) {
                        sendFiveSecondPoint(adv);
                    }
                    // пиксель adriver отправляется каждые 5 секунд
                    if ((eventTime == 0) || (eventTime % 5 == 0)) {
                        sendAdriverPixel(adv);
                    }
                    if (LastSec != eventTime) {
                        LastSec = eventTime;
                        SecCount++;
                        onNewSec(SecCount, adv.rpcAdvContext);
                    }
                }
                break;
            case MRAID:
                // Goes through the ad's own advStatistics object, not necessarily this one, and
                // only after the creative reports it has loaded.
                if (adv.mraidLoaded) {
                    adv.advStatistics.sendAdvWatched(rpcContext, video, videoId, adv);
                }
                break;
        }
    }

    /**
     * True in three cases. First, secToMark is positive and reached. Second, neither mark is set
     * and this is second 1. Third, percentToMark is positive and reached. For example, with
     * secToMark 0 and percentToMark 50, it turns true once percent reaches 50. If both marks are
     * positive, whichever is reached first wins.
     */
    private boolean conditionToSendAdvWatched(int secToMark, int eventTime, int percentToMark, int percent) {
        return (secToMark > 0 && eventTime >= secToMark) ||
                (secToMark <= 0 && percentToMark <= 0 && eventTime == 1) ||
                (percentToMark > 0 && percent >= percentToMark);
    }

    @Override
    public void onVideoCompletion(AdvBlock.Type type, Adv adv) {
        send100Percent(type, adv);
    }

    @Override
    public void onVideoClose(Adv adv) {
        sendAdvClose(adv);
    }

    private synchronized void onNewSec(int second, RpcAdvContext rpcAdvContext) {
    }

    @Override
    public synchronized void sendAdvStart(AdvBlock.Type type, Adv adv) {
        if (!IsStartSent) {
            IsStartSent = true;
            L.d("Video id: ", adv.id);

            L.dTag("<statistics>", "sending px_audits (adv.start)");
            sendAudits(0, adv.pxVastAudit);
        }
    }


    @Override
    public synchronized void sendAdvClicked(int videoId, AdvBlock.Type type, Adv adv) {
        // Guarded by the clicked flag on the Adv itself, so the click is sent once per Adv object,
        // whichever statistics instance handles it.
        if (!adv.clicked) {
            adv.clicked = true;

            L.d("addClick");
            StatisticsLayer.sendAdvEvent(adv.addClick);
            StatisticsLayer.sendAdvEvent(adv.px_audit_click);
        }
    }

    @Override
    public synchronized void sendAdvWatched(RpcContext rpcContext, VideoFull video, int videoId, Adv adv) {
        // Records the ad in the database under the context's watchid and subsite, then sends the
        // midroll or postroll message, then the px_audit URLs with audit type 0.
        if (!IsAdvWatchedSent) {
            IsAdvWatchedSent = true;
            IAdvDatabase database = mDatabaseFactory.create();
            database.addAdv(adv, rpcContext.watchid, rpcContext.getSubsite());
            // Ads whose type is neither "postroll" nor "midroll" skip the roll-specific message.
            if ("postroll".equals(adv.type)) {
                sendPostrollWatched(video);
            } else if ("midroll".equals(adv.type)) {
                sendMidrollWatched(video);
            }
            L.dTag("<statistics>", "sending px_audits (adv.watched)");
            sendAudits(0, adv.px_audit);
        }
    }


    @Override
    public void sendMidrollWatched(VideoFull videoFull) {
        // Not flag-guarded here; it is guarded only through sendAdvWatched, which calls it.
        Presenter.getInst().sendModelMessage(6127, videoFull.tns_id);
    }

    @Override
    public void sendPostrollWatched(VideoFull videoFull) {
        Presenter.getInst().sendModelMessage(6128, videoFull.tns_id);
    }


    @Override
    public synchronized void send25Percent(Adv adv) {
        if (!Is25PercentSent) {
            Is25PercentSent = true;
            sendAudits(25, adv.px_audit_25);
        }
    }

    @Override
    public synchronized void send50Percent(Adv adv) {
        if (!Is50PercentSent) {
            Is50PercentSent = true;
            sendAudits(50, adv.px_audit_50);
        }
    }

    @Override
    public synchronized void send75Percent(Adv adv) {
        if (!Is75PercentSent) {
            Is75PercentSent = true;
            sendAudits(75, adv.px_audit_75);
        }
    }

    @Override
    public synchronized void send100Percent(AdvBlock.Type type, Adv adv) {
        if (!Is100PercentSent) {
            Is100PercentSent = true;
            // Completion also sends an adriver pixel, which uses up the next type counter value.
            sendAudits(100, adv.px_audit_100);
            sendAdriverPixel(adv);
        }
    }

    @Override
    public synchronized void sendAdvClose(Adv adv) {
        if (!IsFinishSent) {
            IsFinishSent = true;
            final String close_px_audit = adv.close_px_audit;
            // The close audit bypasses sendAudits and goes out as a one-element array with audit
            // type 101, only if it is neither empty nor "null".
            if (!isAuditEmpty(close_px_audit)) {
                Presenter.getInst().sendModelMessage(6129,
                        101,
                        0,
                        new String[]{close_px_audit});
            }
            sendAdriverPixel(adv);
        }
    }


    /**
     * Also treats the literal text "null" as empty, in any case, so "NULL" counts as empty.
     */
    public static boolean isAuditEmpty(String audit) {
        return TextUtils.isEmpty(audit) || "null".equalsIgnoreCase(audit);
    }


    /**
     * Null or empty arrays send nothing, and so do arrays whose entries are all empty. Otherwise
     * the remaining URLs go out in one message with the given audit type.
     */
    public static void sendAudits(int auditType, String[] audits) {
        if (!ArrayUtils.isEmpty(audits)) {
            List<String> notEmptyAudits = new ArrayList<>();
            for (String audit : audits) {
                if (!isAuditEmpty(audit)) {
                    notEmptyAudits.add(audit);
                }
            }
            if (!notEmptyAudits.isEmpty()) {
                String[] stringAudits = notEmptyAudits.toArray(new String[notEmptyAudits.size()]);
                Presenter.getInst().sendModelMessage(6129, auditType, 0, stringAudits);
            }
        }
    }

    @Override
    @Deprecated
    public void sendAdvSkip(AdvBlock.Type type) {
    }


    @Override
    public void sendFiveSecondPoint(Adv adv) {
        StatisticsLayer.sendAdvEvent(adv.fiveSecondPoint);
    }

    @Override
    public synchronized void sendAdriverPixel(Adv adv) {
        // Ads without a pixel URL send nothing, and the type counter does not change.
        if (!TextUtils.isEmpty(adv.adriverPixel)) {
            int rnd = ADRIVER_RANDOM_GEN.nextInt(ADRIVER_RANDOM_BASE);
            StringBuilder sb = new StringBuilder();
            // An existing rnd=digits value is replaced in place, so "p?a=1&rnd=42" becomes
            // "p?a=1&rnd=123" when rnd is 123.
            if (adv.adriverPixel.contains("rnd")) {
                sb.append(adv.adriverPixel.replaceFirst("rnd=\\d*", "rnd="+rnd));
            } else {
                // Without rnd, the value is appended with "?" or "&" depending on whether a query
                // already exists, so "p" becomes "p?rnd=123".
                sb.append(adv.adriverPixel)
                        .append(adv.adriverPixel.contains("?") ? "&" : "?")
                        .append("rnd=")
                        .append(rnd);
            }
            // Post-increment: this instance's first pixel carries type=0, the next type=1, and so
            // on across every event that sends a pixel.
            sb.append("&type=").append(AdriverPixelEventsCounter++);
            StatisticsLayer.sendAdvEvent(sb.toString());
        }
    }

}
