/*
 * Translates IMA SDK ad events into controller state changes and calls on the ad block listener.
 * These cover playback state, ad statistics for resume, skip, pause and click, quartile
 * milestones, wait-time checkers, and teardown on completion. The event type's ordinal goes
 * through the controller's shared switch table, so each case number stands for one SDK event type.
 * mHasError is shared with the error listener, while mIsStarted and mPreviousTimeMs are shared
 * with the controller. Starting and destroying the ads manager are posted to the UI thread as
 * ImaControllerAdsManagerActions.
 */
package valvovia.ru.ivi.client.player.ima;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.player.AdProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import ru.valvonex.client.player.ima.ImaControllerImpl;
import ru.valvonex.logging.L;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.player.adv.AdvBlock;
import ru.valvonex.player.session.OnCurrentAdvClickListener;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.player.session.SessionStage;
import ru.valvonex.utils.ThreadUtils;

public final class ImaControllerAdEventListener implements AdEvent.AdEventListener {
    public final ImaControllerImpl controller;

    public ImaControllerAdEventListener(ImaControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        long currentTimeMs;
        ImaControllerImpl imaControllerImpl = this.controller;
        // With no player view left the ads cannot be shown, so any event then tears the controller
        // down instead of being handled.
        if (imaControllerImpl.mImaSdkPlayerView == null) {
            imaControllerImpl.destroy();
            return;
        }
        AdEvent.AdEventType adEventType = adEvent.getType();
        // A null event type maps to -1 and reaches the default branch, which ignores it. Case 4
        // also does nothing.
        switch (adEventType == null ? -1 : ImaControllerImpl.WhenMappings.$EnumSwitchMapping$0[adEventType.ordinal()]) {
            case 1:
                // Clears any earlier error so that a later completion counts as successful. The
                // start is posted only when there is no session stage or the stage is not content;
                // action 5 falls to the start branch of the actions runnable.
                imaControllerImpl.mHasError = false;
                SessionStage sessionStage = imaControllerImpl.mSessionStage;
                if (sessionStage == null || !sessionStage.isContentStage()) {
                    ThreadUtils.runOnUiThread(new ImaControllerAdsManagerActions(imaControllerImpl, 5));
                    return;
                }
                return;
            case 2:
                // Resetting to -1 means the first progress event is accepted only once the ad time
                // exceeds 499 ms, because 500 - (-1) is 501.
                imaControllerImpl.mPreviousTimeMs = -1L;
                imaControllerImpl.mIsStarted = true;
                imaControllerImpl.setState(PlaybackInfoProvider.PlaybackState.STARTED);
                AdvBlock advBlock = imaControllerImpl.mImaListener;
                if (advBlock != null) {
                    // Milestone 0 marks the start of the ad. Cases 9 to 11 report 25, 50 and 75.
                    advBlock.onImaMilestoneReached(0);
                    return;
                }
                return;
            case 3:
                imaControllerImpl.setState(PlaybackInfoProvider.PlaybackState.STARTED);
                AdvBlock advBlock2 = imaControllerImpl.mImaListener;
                if (advBlock2 != null) {
                    Adv resumedAdv = advBlock2.getCurrentAdv$1();
                    // Reporting needs both a current ad and its statistics object; without either,
                    // the resume is not reported and the start is not fired.
                    if (resumedAdv == null || resumedAdv.advStatistics == null) {
                        return;
                    }
                    advBlock2.fireOnStartAdv(resumedAdv, false, false);
                    resumedAdv.advStatistics.sendAdvResumed(resumedAdv);
                    return;
                }
                return;
            case 4:
                break;
            case 5:
                AdvBlock advBlock3 = imaControllerImpl.mImaListener;
                if (advBlock3 != null) {
                    Adv skippedAdv = advBlock3.getCurrentAdv$1();
                    if (skippedAdv == null || skippedAdv.advStatistics == null) {
                        return;
                    }
                    // The skipped flag stays on the ad so the completion branch can pass it to
                    // finishAdv.
                    skippedAdv.isSkipped = true;
                    skippedAdv.advStatistics.sendAdvSkip(skippedAdv);
                    return;
                }
                return;
            case 6:
                imaControllerImpl.setState(PlaybackInfoProvider.PlaybackState.PAUSED);
                AdvBlock advBlock4 = imaControllerImpl.mImaListener;
                if (advBlock4 != null) {
                    Adv pausedAdv = advBlock4.getCurrentAdv$1();
                    if (pausedAdv == null || pausedAdv.advStatistics == null) {
                        return;
                    }
                    pausedAdv.advStatistics.sendAdvPaused(pausedAdv);
                    return;
                }
                return;
            case 7:
                AdvBlock advBlock5 = imaControllerImpl.mImaListener;
                if (advBlock5 != null) {
                    // The click listener is notified before statistics are sent. A missing session
                    // controller or click listener skips only that notification, not the
                    // statistics.
                    PlaybackSessionController playbackSessionController = advBlock5.mListener;
                    if (playbackSessionController != null) {
                        OnCurrentAdvClickListener onCurrentAdvClickListener = playbackSessionController.mOnCurrentAdvClickListener;
                        if (onCurrentAdvClickListener != null) {
                            onCurrentAdvClickListener.onCurrentAdvClicked();
                        }
                    }
                    Adv clickedAdv = advBlock5.getCurrentAdv$1();
                    if (clickedAdv == null || clickedAdv.advStatistics == null) {
                        return;
                    }
                    clickedAdv.advStatistics.sendAdvClicked(clickedAdv);
                    return;
                }
                return;
            case 8:
                // Action 1 of the actions runnable destroys the ads manager on the UI thread. The
                // bookkeeping below still runs against the ad block listener.
                ThreadUtils.runOnUiThread(new ImaControllerAdsManagerActions(imaControllerImpl, 1));
                AdvBlock advBlock12 = imaControllerImpl.mImaListener;
                if (advBlock12 != null) {
                    boolean hasError = imaControllerImpl.mHasError;
                    boolean completedWithoutError = !hasError;
                    L.l4("ima completed");
                    Adv completedAdv = advBlock12.getCurrentAdv$1();
                    // The ad is finished only when no error was flagged, so completedWithoutError
                    // is always true at this call. The skipped flag stored by the skip branch is
                    // passed along.
                    if (completedAdv != null && !hasError) {
                        advBlock12.finishAdv(completedWithoutError, true, completedAdv.isSkipped);
                    }
                    // After a connection error the whole block is finished as well, whether or not
                    // the ad itself was finished above.
                    if (advBlock12.mWasConnectionError) {
                        advBlock12.fireOnFinishBlock();
                        return;
                    }
                }
                return;
            case 9:
                AdvBlock advBlock6 = imaControllerImpl.mImaListener;
                if (advBlock6 != null) {
                    advBlock6.onImaMilestoneReached(25);
                    return;
                }
                return;
            case 10:
                AdvBlock advBlock7 = imaControllerImpl.mImaListener;
                if (advBlock7 != null) {
                    advBlock7.onImaMilestoneReached(50);
                    return;
                }
                return;
            case 11:
                AdvBlock advBlock8 = imaControllerImpl.mImaListener;
                if (advBlock8 != null) {
                    advBlock8.onImaMilestoneReached(75);
                    return;
                }
                return;
            case 12:
                AdvBlock advBlock9 = imaControllerImpl.mImaListener;
                if (advBlock9 != null) {
                    PlaybackSessionController playbackSessionController2 = advBlock9.mListener;
                    if (playbackSessionController2 != null) {
                        OnCurrentAdvClickListener onCurrentAdvClickListener2 = playbackSessionController2.mOnCurrentAdvClickListener;
                        if (onCurrentAdvClickListener2 != null) {
                            // A surface tap only notifies the click listener; no statistics are
                            // sent for it.
                            onCurrentAdvClickListener2.onAdvSurfaceTapped();
                            return;
                        }
                        return;
                    }
                }
                return;
            case 13:
                AdvBlock advBlock10 = imaControllerImpl.mImaListener;
                if (advBlock10 != null) {
                    // Both wait checkers start here and are stopped again by the progress branch
                    // once ad time advances far enough.
                    advBlock10.mAdvWaitTimeChecker.startWaiting();
                    advBlock10.mAdvShowWaitTimeChecker.startWaiting();
                    return;
                }
                return;
            case 14:
                AdProgressProvider adProgressProvider = imaControllerImpl.mAdsManager;
                if (adProgressProvider != null) {
                    VideoProgressUpdate adProgress = adProgressProvider.getAdProgress();
                    if (adProgress != null) {
                        currentTimeMs = adProgress.getCurrentTimeMs();
                    } else {
                        currentTimeMs = -1;
                    }
                } else {
                    currentTimeMs = -1;
                }
                // Progress is throttled: the checkers stop only when ad time has moved more than
                // 500 ms past the last accepted value. With mPreviousTimeMs at 600, a reading of
                // 900 is ignored, while 1200 is accepted and stored. A missing manager or progress
                // yields -1, which never passes the check.
                if (currentTimeMs - imaControllerImpl.mPreviousTimeMs > 500) {
                    imaControllerImpl.mPreviousTimeMs = currentTimeMs;
                    AdvBlock advBlock11 = imaControllerImpl.mImaListener;
                    if (advBlock11 != null) {
                        advBlock11.mAdvWaitTimeChecker.stopWaiting();
                        advBlock11.mAdvShowWaitTimeChecker.stopWaiting();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
