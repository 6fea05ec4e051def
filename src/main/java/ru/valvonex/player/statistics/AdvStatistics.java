/*
 * Tracks playback of one advertisement and turns it into audit and tracking-pixel messages posted
 * to the EventBus. The player drives it by calling tick$520d6c2$64944ffe for each playback second,
 * plus onVideoCompletion$45e680c2, onVideoClose and the click, pause and resume methods. Each
 * milestone (start, 25/50/75/100 percent, watched, close) is guarded by a flag in
 * mAdvStatisticData, so this instance sends it at most once. URL lists are filtered by
 * isAuditEmpty before they are posted. Most senders are synchronized on the instance, so ticks and
 * player callbacks from different threads see the same flags, and sending the start audits also
 * leads to the request for the next ad.
 */
package ru.valvonex.player.statistics;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ru.valvonex.models.BaseValue;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.adv.AdvPxAudits;
import ru.valvonex.models.adv.AdvStatisticData;
import ru.valvonex.models.adv.IAdvStatistics;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ThreadUtils;

public final class AdvStatistics extends BaseValue implements IAdvStatistics {

    /**
     * Per-instance progress state: the sent-once flags, the last seen second, the count of
     * distinct seconds and the counter appended to each adriverPixel URL as "type".
     */
    private final AdvStatisticData mAdvStatisticData = new AdvStatisticData();
    /**
     * Static and shared by all instances; it supplies the "rnd" value that sendAdriverPixel writes
     * into each pixel URL.
     */
    private static final Random ADRIVER_RANDOM_GEN = new SecureRandom();
    /**
     * Delay passed to ThreadUtils.postOnSlowWorkerDelayed before the next-ad request, once the
     * start audits have been posted.
     */
    private final int mPlayerNextAdvRequestDelay;

    public AdvStatistics(int playerNextAdvRequestDelay) {
        mPlayerNextAdvRequestDelay = playerNextAdvRequestDelay;
    }

    @Override
    public synchronized void tick$520d6c2$64944ffe(Adv adv, int sec, int duration, boolean isVideoCompletion) {
        // Once MRAID content has loaded, every tick that is not a video completion sends the
        // watched audit through the ad's own advStatistics object, whatever the duration or
        // second.
        if (adv.getType() == Adv.AdvType.MRAID && !isVideoCompletion && adv.mraidLoaded) {
            adv.advStatistics.sendAdvWatched$4a805c8b$2cc8c932(adv);
        }

        // статистика прогресса отсылается только при известной продолжительности
        if (duration > 0 && sec >= 0) {

            final int secToMark = adv.sec_to_mark;
            final int percentToMark = adv.percent_to_mark;
            // Integer percentage truncated toward zero: second 10 of a duration of 40 gives 25,
            // and second 29 of 40 gives 72.
            final int percentWatchCurrent = (int) (100 * ((double) sec / duration));

            // Start is checked before the 25% gate, so it is sent on second 1 even when the gate
            // skips that tick.
            if (sec == 1) {
                sendAdvStart$45e680c2(adv);
            }

            // пока аудит 25% не отправлен, тики после отметки 50% не учитываются
            if (mAdvStatisticData.Is25PercentSent || percentWatchCurrent < 50) {

                // The thresholds are checked independently: once 25% has been sent, a jump to 80%
                // sends 50 and 75 in the same tick, while a first tick at 80% sends nothing
                // because the gate skips it.
                if (percentWatchCurrent >= 25) {
                    send25Percent(adv);
                }

                if (percentWatchCurrent >= 50) {
                    send50Percent(adv);
                }

                if (percentWatchCurrent >= 75) {
                    send75Percent(adv);
                }

                // считаем, что рекламный ролик просмотрен,
                // если достигнута заданная секунда или заданный процент,
                // а если ни то, ни другое не задано - на первой секунде
                final boolean isAdvWatched = (secToMark > 0 && sec >= secToMark) ||
                    (secToMark <= 0 && percentToMark <= 0 && sec == 1) ||
                    (percentToMark > 0 && percentWatchCurrent >= percentToMark);

                // With sec_to_mark 15 the watched audit goes out on second 15; with sec_to_mark 0,
                // percent_to_mark 60 and a duration of 50, it goes out at second 30 (60%). Later
                // ticks that still pass the test are ignored by the once-flag.
                if (isAdvWatched) {
                    sendAdvWatched$4a805c8b$2cc8c932(adv);
                }


                // Skipped when the ad has no five-second URL; it has no once-flag, so it fires on
                // every tick reported as second 5.
                if (sec == 5
                    && !TextUtils.isEmpty(adv.fiveSecondPoint)
                    ) {
                    sendStatisticsPixel("fiveSecondPoint", adv.fiveSecondPoint);
                }

                // Fires on every call whose second is a multiple of five (0, 5, 10, ...),
                // including repeated calls for the same second.
                if (sec == 0 || sec % 5 == 0) {
                    sendAdriverPixel(adv);
                }

                // A repeated tick for the same second does not raise SecCount, but returning to an
                // earlier second does.
                if (mAdvStatisticData.LastSec != sec) {
                    mAdvStatisticData.LastSec = sec;
                    mAdvStatisticData.SecCount += 1;
                }
            }
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void onVideoCompletion$45e680c2(Adv adv) {
        // send100Percent sends the 100% audits and an adriverPixel only the first time.
        send100Percent(adv);
    }

    @Override
    @SuppressWarnings("unused")
    public void onVideoClose(Adv adv) {
        // sendAdvClose sends at most once per instance.
        sendAdvClose(adv);
    }


    @Override
    public synchronized void sendAdvStart$45e680c2(Adv adv) {
        // Guarded by IsStartSent, so later calls do nothing, not even the next-ad request.
        if (!mAdvStatisticData.IsStartSent) {
            mAdvStatisticData.IsStartSent = true;

            final String[] urls = adv.pxVastAudit;
            if (!ArrayUtils.isEmpty(urls)) {
                final List<String> auditsToSend = new ArrayList<>();
                for (String audit : urls) {
                    if (!isAuditEmpty(audit)) {
                        auditsToSend.add(audit);
                    }
                }

                if (!auditsToSend.isEmpty()) {
                    // The callback given to AdvPxAudits posts the next-ad request on the slow
                    // worker after mPlayerNextAdvRequestDelay. The method returns afterwards, so
                    // the immediate request below is not also sent.
                    final AdvPxAudits advPxAudits = new AdvPxAudits(
                        auditsToSend.toArray(new String[auditsToSend.size()]),
                        () -> ThreadUtils.postOnSlowWorkerDelayed(mPlayerNextAdvRequestDelay,
                            () -> sendLoadNextAdvMessage(adv)));
                    final EventBus bus = EventBus.getInst();
                    // With no EventBus instance, the start audits and their callback are dropped,
                    // and this path makes no next-ad request.
                    if (bus != null) {
                        bus.sendModelMessage(6130, new Pair("advStart", advPxAudits));
                    }

                    return;
                }
            }

            // Reached when pxVastAudit is null or empty, or holds only empty or "null" entries:
            // the next ad is then requested at once, without delay.
            sendLoadNextAdvMessage(adv);
        }
    }

    @Override
    public synchronized void sendAdvClicked$cde79e9(Adv adv) {
        // The once-guard lives on the Adv itself, not in mAdvStatisticData, so only the first
        // click on this ad sends click pixels.
        if (!adv.clicked) {
            adv.clicked = true;

            // addClick and px_audit_click are posted without the isAuditEmpty filter, and each
            // clickTracking entry is posted as its own message.
            sendStatisticsPixel("addClick", adv.addClick);
            sendStatisticsPixel("px_audit_click", adv.px_audit_click);

            if (adv.clickTracking != null) {
                for (String url : adv.clickTracking) {
                    sendStatisticsPixel("ClickTracking", url);
                }
            }
        }
    }

    @Override
    public synchronized void sendAdvPaused(Adv adv) {
        // There is no once-guard, so each pause resends every URL in pxVastAuditPause; a null ad
        // or list sends nothing.
        if (adv != null && adv.pxVastAuditPause != null) {
            for (String aPxVastAuditPause : adv.pxVastAuditPause) {
                sendStatisticsPixel("pause", aPxVastAuditPause);
            }
        }
    }

    @Override
    public synchronized void sendAdvResumed(Adv adv) {
        // Like pause, each resume resends the whole pxVastAuditResume list.
        if (adv != null && adv.pxVastAuditResume != null) {
            for (String aPxVastAuditResume : adv.pxVastAuditResume) {
                sendStatisticsPixel("resume", aPxVastAuditResume);
            }
        }
    }

    @Override
    public synchronized void sendAdvWatched$4a805c8b$2cc8c932(Adv adv) {
        // Sent once per instance, whether the tick rules or the MRAID path trigger it.
        if (!mAdvStatisticData.IsAdvWatchedSent) {
            mAdvStatisticData.IsAdvWatchedSent = true;

            if ("postroll".equals(adv.type)) {
            }

            if ("midroll".equals(adv.type)) {
            }

            sendAudits("px_audit", 0, adv.px_audit);
        }
    }

    /**
     * Each percentage sender sets its flag before sending, and the flag stays set even when the
     * ad's URL list is empty, so the milestone is not retried.
     */
    private synchronized void send25Percent(Adv adv) {
        if (!mAdvStatisticData.Is25PercentSent) {
            mAdvStatisticData.Is25PercentSent = true;
            sendAudits("px_audit_25", 25, adv.px_audits_25);
        }

    }

    private synchronized void send50Percent(Adv adv) {
        if (!mAdvStatisticData.Is50PercentSent) {
            mAdvStatisticData.Is50PercentSent = true;
            sendAudits("px_audit_50", 50, adv.px_audits_50);
        }
    }

    private synchronized void send75Percent(Adv adv) {
        if (!mAdvStatisticData.Is75PercentSent) {
            mAdvStatisticData.Is75PercentSent = true;
            sendAudits("px_audit_75", 75, adv.px_audits_75);
        }
    }

    private synchronized void send100Percent(Adv adv) {
        if (!mAdvStatisticData.Is100PercentSent) {
            mAdvStatisticData.Is100PercentSent = true;
            sendAudits("px_audit_100", 100, adv.px_audits_100);
            // Completion also counts as an adriverPixel event, so it advances the type counter.
            sendAdriverPixel(adv);
        }
    }

    private synchronized void sendAdvClose(Adv adv) {
        if (!mAdvStatisticData.IsFinishSent) {
            mAdvStatisticData.IsFinishSent = true;

            final String closePxAudits = adv.close_px_audit;
            // close_px_audit is a single URL and is skipped when it is null, empty or "null".
            if (!isAuditEmpty(closePxAudits)) sendStatisticsPixel("close_px_audit", closePxAudits);

            sendAdriverPixel(adv);
        }
    }

    private static boolean isAuditEmpty(final String audit) {
        // A literal "null" string in any letter case is treated like a missing URL.
        return TextUtils.isEmpty(audit) || "null".equalsIgnoreCase(audit);
    }

    /**
     * Posts one model message per milestone, carrying the milestone's progress value and a Pair of
     * the key with all non-empty URLs. Nothing is posted when every URL is empty or the bus is
     * absent.
     */
    private static void sendAudits(final String key, final int progress, final String[] urls) {
        if (ArrayUtils.isEmpty(urls)) return;
        List<String> nonEmpty = new ArrayList<>();
        for(String url: urls) {
            if (!isAuditEmpty(url)) nonEmpty.add(url);
        }
        if (!nonEmpty.isEmpty()) {
            final EventBus bus = EventBus.getInst();
            if (bus != null) {
                bus.sendModelMessage(6129,
                                     progress,
                                     0,
                                     new Pair(key, nonEmpty.toArray(new String[nonEmpty.size()]))
                );
            }
        }
    }

    private static void sendLoadNextAdvMessage(final Adv adv) {
        final EventBus bus = EventBus.getInst();
        if (bus != null) bus.sendViewMessage(18404, adv);
    }

    private synchronized void sendAdriverPixel(Adv adv) {
        if (!TextUtils.isEmpty(adv.adriverPixel)) {
            // A uniform value from 0 to 999999.
            final int rnd = ADRIVER_RANDOM_GEN.nextInt(1000000);
            final StringBuilder sb = new StringBuilder();
            // "p?rnd=12" becomes "p?rnd=<new value>", "p?a=1" becomes "p?a=1&rnd=<value>" and "p"
            // becomes "p?rnd=<value>". In each case "&type=N" follows, where N is the counter
            // before it is incremented, so the first pixel of an instance carries type=0.
            if (adv.adriverPixel.contains("rnd")) {
                sb.append(adv.adriverPixel.replaceFirst("rnd=\\d*", "rnd=" + rnd));
            } else {
                sb.append(adv.adriverPixel);
                sb.append(adv.adriverPixel.contains("?") ? "&" : "?");
                sb.append("rnd=").append(rnd);
            }
            sb
                .append("&type=")
                .append(mAdvStatisticData.AdriverPixelEventsCounter++);

            sendStatisticsPixel("adriverPixel", sb.toString());
        }
    }

    /**
     * Single-URL pixels pass 101 as the progress argument, outside the 0 to 100 values used by
     * sendAudits, and the URL is not checked for emptiness here.
     */
    private static void sendStatisticsPixel(final String key, final String audit) {
        final EventBus bus = EventBus.getInst();
        if (bus != null) {
            bus.sendModelMessage(6129,
                                 101,
                                 0,
                                 new Pair(key, new String[]{audit})
            );
        }
    }

}
