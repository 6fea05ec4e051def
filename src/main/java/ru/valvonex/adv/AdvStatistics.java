/*
 * Fires tracking pixels for one ad's playback through the shared event bus, passing each URL
 * through a macro transformer first. Playback ticks drive it: tick computes the played percentage
 * and calls the start, quartile and watched senders. Flags in the shared statistic data keep each
 * of those from firing twice. The start path also schedules a delayed view message for the ad.
 * Skip, pause and resume fire on every call; click is guarded by a flag on the ad.
 */
package ru.valvonex.adv;

import android.text.TextUtils;

import androidx.core.util.Pair;

import java.util.ArrayList;

import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.adv.AdvBlockType;
import ru.valvonex.models.adv.AdvPxAudits;
import ru.valvonex.models.adv.AdvStatisticData;
import ru.valvonex.models.adv.IAdvStatistics;
import ru.valvonex.models.adv.Vast;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ThreadUtils;

public class AdvStatistics extends BaseValue implements IAdvStatistics {

    public final UrlMacroTransformer mUrlMacroTransformer;
    /**
     * Delay handed to the slow worker before the view message for the ad is posted.
     */
    public final int mPlayerNextAdvRequestDelay;
    /**
     * The one-shot senders set flags here and this class never resets them, so each milestone
     * fires at most once per instance.
     */
    public final AdvStatisticData mAdvStatisticData = new AdvStatisticData();

    public AdvStatistics(int playerNextAdvRequestDelay, ServerTimeProvider serverTimeProvider) {
        mPlayerNextAdvRequestDelay = playerNextAdvRequestDelay;
        mUrlMacroTransformer = new UrlMacroTransformer(serverTimeProvider);
    }

    /**
     * Null, empty and the literal text null in any case all count as no audit, so such entries are
     * skipped rather than transformed.
     */
    public static boolean isAuditEmpty(String audit) {
        return TextUtils.isEmpty(audit) || "null".equalsIgnoreCase(audit);
    }

    /**
     * Sends the surviving transformed URLs together as model message 6129, with the mark as its
     * first argument; nothing is sent if none survive or no bus instance exists.
     */
    public final void sendAudits(String name, int mark, String[] audits) {
        if (ArrayUtils.isEmpty(audits)) {
            return;
        }

        ArrayList<String> transformedPixels = new ArrayList<>();
        for (String pixel : audits) {
            if (isAuditEmpty(pixel)) {
                continue;
            }
            transformedPixels.add(mUrlMacroTransformer.transform(pixel));
        }
        if (!transformedPixels.isEmpty()) {
            EventBus eventBus = EventBus.sInstance;
            if (eventBus != null) {
                eventBus.sendModelMessage(6129, mark, 0, new Pair<>(name, transformedPixels.toArray(new String[transformedPixels.size()])), null);
            }
        }
    }

    /**
     * Applies no emptiness filter, unlike sendAudits; the pixel is transformed and sent as a
     * one-element array under mark 101.
     */
    public final void sendStatisticsPixel(String name, String pixel) {
        String transformedPixel = mUrlMacroTransformer.transform(pixel);
        EventBus eventBus = EventBus.sInstance;
        if (eventBus != null) {
            eventBus.sendModelMessage(6129, 101, 0, new Pair<>(name, new String[]{transformedPixel}), null);
        }
    }

    /**
     * The flag is set before sending, so the milestone counts as sent even when the ad has no 25%
     * audits.
     */
    public final synchronized void send25Percent(Adv adv) {
        if (!mAdvStatisticData.Is25PercentSent) {
            mAdvStatisticData.Is25PercentSent = true;
            sendAudits("px_audit_25", 25, adv.px_audits_25);
        }
    }

    public final synchronized void send50Percent(Adv adv) {
        if (!mAdvStatisticData.Is50PercentSent) {
            mAdvStatisticData.Is50PercentSent = true;
            sendAudits("px_audit_50", 50, adv.px_audits_50);
        }
    }

    public final synchronized void send75Percent(Adv adv) {
        if (!mAdvStatisticData.Is75PercentSent) {
            mAdvStatisticData.Is75PercentSent = true;
            sendAudits("px_audit_75", 75, adv.px_audits_75);
        }
    }

    /**
     * The ad played to its end.
     */
    public final synchronized void send100Percent(Adv adv) {
        if (!mAdvStatisticData.Is100PercentSent) {
            mAdvStatisticData.Is100PercentSent = true;
            sendAudits("px_audit_100", 100, adv.px_audits_100);
        }
    }

    /**
     * The delayed view message is scheduled first and unconditionally, so it is posted even when
     * the audit array is empty; surviving URLs go out as message 6130 tagged advStart.
     */
    public final void sendAuditsWithListener(String[] audits, Adv adv) {
        ThreadUtils.postOnSlowWorkerDelayed(mPlayerNextAdvRequestDelay, new AdvStatisticsRunnable(adv));

        if (ArrayUtils.isEmpty(audits)) {
            return;
        }

        ArrayList<String> transformedPixels = new ArrayList<>();
        for (String pixel : audits) {
            if (isAuditEmpty(pixel)) {
                continue;
            }
            transformedPixels.add(mUrlMacroTransformer.transform(pixel));
        }
        if (!transformedPixels.isEmpty()) {
            AdvPxAudits msg = new AdvPxAudits(transformedPixels.toArray(new String[transformedPixels.size()]), null);
            EventBus eventBus = EventBus.sInstance;
            if (eventBus != null) {
                eventBus.sendModelMessage(6130, new Pair<>("advStart", msg));
            }
        }
    }

    public final synchronized void sendAdvStart(Adv adv) {
        if (!mAdvStatisticData.IsStartSent) {
            mAdvStatisticData.IsStartSent = true;
            sendAuditsWithListener(adv.pxVastAudit, adv);
        }
    }

    /**
     * Sends px_audit under mark 0 at most once per instance, whatever the ad type.
     */
    public final synchronized void sendAdvWatched(Adv adv) {
        if (!mAdvStatisticData.IsAdvWatchedSent) {
            mAdvStatisticData.IsAdvWatchedSent = true;
            if ("postroll".equals(adv.type)) {
            } else if ("midroll".equals(adv.type)) {
            }
            sendAudits("px_audit", 0, adv.px_audit);
        }
    }

    /**
     * No flag guards this: each call resends the skip pixels and the skipAd pixel.
     */
    public final synchronized void sendAdvSkip(Adv adv) {
        if (adv.pxVastAuditSkip != null) {
            for (String str : adv.pxVastAuditSkip) {
                sendStatisticsPixel("skip", str);
            }
        }
        sendStatisticsPixel("skipAd", adv.skipAdv);
    }

    public final synchronized void sendAdvPaused(Adv adv) {
        if (adv.pxVastAuditPause != null) {
            for (String str : adv.pxVastAuditPause) {
                sendStatisticsPixel("pause", str);
            }
        }
    }

    public final synchronized void sendAdvResumed(Adv adv) {
        if (adv.pxVastAuditResume != null) {
            for (String str : adv.pxVastAuditResume) {
                sendStatisticsPixel("resume", str);
            }
        }
    }

    /**
     * The clicked flag lives on the ad rather than in this instance's data, so another statistics
     * object sharing the ad sees the click as already sent.
     */
    public final synchronized void sendAdvClicked(Adv adv) {
        if (!adv.clicked) {
            adv.clicked = true;
            sendStatisticsPixel("addClick", adv.addClick);
            sendStatisticsPixel("px_audit_click", adv.px_audit_click);
            if (adv.clickTracking != null) {
                for (String str : adv.clickTracking) {
                    sendStatisticsPixel("ClickTracking", str);
                }
            }
        }
    }

    /**
     * Matches trackings whose nonzero percent or second offset has been reached; for example,
     * offsetPercent 30 matches at 30% and later. Each match is sent and removed from the ad's
     * progress array, so later ticks skip it.
     */
    public final void checkProgressTracking(Vast.Tracking[] progressTracking, Adv adv, int percentOffset, int timeOffset) {
        ArrayList<Vast.Tracking> trackings = new ArrayList<>();
        for (Vast.Tracking tracking : progressTracking) {
            boolean match = tracking.offsetPercent != 0 && percentOffset >= tracking.offsetPercent ||
                    tracking.offsetTimeSec != 0 && timeOffset >= tracking.offsetTimeSec;
            if (match) {
                trackings.add(tracking);
            }
        }
        for (Vast.Tracking tracking : trackings) {
            sendStatisticsPixel("progress", tracking.url);
            final int index = ArrayUtils.indexOf(adv.pxVastAuditProgress, tracking);
            adv.pxVastAuditProgress = index == -1
                    ? (adv.pxVastAuditProgress == null ? null : adv.pxVastAuditProgress.clone())
                    : ArrayUtils.remove(index, adv.pxVastAuditProgress);
        }
    }

    public final void tick(final VideoDescriptor videoDescriptor, final int advIndex, final AdvBlockType advBlockType, final Adv adv, int currentSec, int totalSec, boolean isCompleted) {

        synchronized (this) {
            // A loaded MRAID ad that is still running counts as watched at once, regardless of
            // elapsed time.
            if (adv.getType() == Adv.AdvType.MRAID && !isCompleted && adv.mraidLoaded) {
                adv.advStatistics.sendAdvWatched(adv);
            }
            if (totalSec > 0 && currentSec >= 0) {
                final int sec_to_mark = adv.sec_to_mark;
                final int percent_to_mark = adv.percent_to_mark;
                // The played percentage is truncated to an int: 10 of 40 seconds gives 25, and 29
                // of 40 gives 72.
                final int secPassed = (int) (100 * (currentSec / (double) totalSec));
                Vast.Tracking[] pxVastAuditProgress = adv.pxVastAuditProgress;

                if (currentSec == 1) {
                    sendAdvStart(adv);
                }

                // Milestones run while progress trackings remain, once 25% has been sent, or
                // before halfway. Past 50% with no trackings left and 25% unsent, the whole block
                // is skipped, including the second counter.
                if (ArrayUtils.notEmpty(adv.pxVastAuditProgress) || mAdvStatisticData.Is25PercentSent || secPassed < 50) {

                    if (secPassed >= 25) send25Percent(adv);
                    if (secPassed >= 50) send50Percent(adv);
                    if (secPassed >= 75) send75Percent(adv);

                    // Watched fires at sec_to_mark seconds when that is set, at percent_to_mark
                    // percent when that is set, or at second 1 when neither is positive; for
                    // example, sec_to_mark 5 fires on the tick at second 5.
                    if ((sec_to_mark > 0 && currentSec >= sec_to_mark) ||
                            (sec_to_mark <= 0 && percent_to_mark <= 0 && currentSec == 1) ||
                            (percent_to_mark > 0 && secPassed >= percent_to_mark)
                            ) {
                        sendAdvWatched(adv);
                    }

                    if (!ArrayUtils.isEmpty(pxVastAuditProgress)) {
                        checkProgressTracking(pxVastAuditProgress, adv, secPassed, currentSec);
                    }

                    // Counts changes of the reported second, so repeated ticks within one second
                    // add only once.
                    if (mAdvStatisticData.LastSec != currentSec) {
                        mAdvStatisticData.LastSec = currentSec;
                        mAdvStatisticData.SecCount++;
                    }

                }
            }
        }
    }
}
