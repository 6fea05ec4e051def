/*
 * Decides what follows the welcome screen. The nth welcome-end-or-skip event is zipped in turn
 * with the nth version info event, the nth user event with non-null data and the nth app start
 * count. The code then waits for the next resume or start lifecycle event. At that point it either
 * shows the onboarding update screen once, controlled by a stored preference, or announces
 * ONBOARDING_END_OR_SKIP.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.AppStartCountEvent;
import ru.valvonex.appcore.events.auth.UserExistEvent;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventResume;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStart;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.tools.PreferencesManager;

public final class UseCaseShowOnboardingOnGuideEndOrSkip extends BaseUseCase {

    /**
     * All wiring happens here; the result lives in the AliveRunner's disposable container, not in
     * this object.
     */
    public UseCaseShowOnboardingOnGuideEndOrSkip(AliveRunner aliveRunner,
                                                 AppStatesGraph appStatesGraph,
                                                 Navigator navigator,
                                                 PreferencesManager prefs) {
        // Each zipWith waits for a matching event on the other side, so nothing moves on until all
        // four sources have emitted. For example, with paywall false, use_content_onboarding true
        // and a start count of 0, the value is true; with a start count of 3 it is false. The
        // flatMap then takes just one of resume or start, so one value goes out per combined
        // result even if both lifecycle events fire.
        aliveRunner.mAliveDisposable.add(
                appStatesGraph
                        .eventsOfType(AppStatesGraph.Type.WELCOME_SCREEN_END_OR_SKIP)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        //is content onboarding enabled
                        .zipWith(appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class).doOnNext(RxUtils.EMPTY_CONSUMER),
                                (event, result) -> result)
                        .map(versionInfoPair -> !versionInfoPair.second.paywall && versionInfoPair.second.use_content_onboarding)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)

                        //is user authorized
                        .zipWith(appStatesGraph.eventsOfType(AppStatesGraph.Type.USER, UserExistEvent.class).filter(e -> e.data() != null)
                                        .doOnNext(RxUtils.EMPTY_CONSUMER),
                                (useContentOnboarding, event) -> useContentOnboarding)

                        //is 1st app launch
                        .zipWith(appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.APP_START_COUNT, AppStartCountEvent.class),
                                (useContentOnboarding, appStartCount) -> useContentOnboarding && appStartCount == 0)

                        .flatMap(useContentOnboarding -> Observable.merge(
                                appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventResume.class),
                                appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventStart.class))
                                .take(1L)
                                .map(event -> useContentOnboarding), Integer.MAX_VALUE
                        )

                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .compose(RxUtils.betterErrorStackTrace())
                        .subscribe(useContentOnboarding -> {
                            // The flag defaults to true when unset, so the first pass shows the
                            // screen. Writing false afterwards sends every later pass to the else
                            // branch.
                            if (prefs.get("PREF_SHOW_ON_BOARDING_UPDATE", true)) {
                                navigator.showOnBoardingUpdateScreen();
                                prefs.put("PREF_SHOW_ON_BOARDING_UPDATE", false);
                            } else {
                                // This path announces that onboarding ended or was skipped,
                                // without showing any screen.
                                appStatesGraph.notifyEvent(AppStatesGraph.Type.ONBOARDING_END_OR_SKIP);
                            }
                        }, RxUtils.assertOnError()));
    }
}
