/*
 * Looks for a deeplink each time the app starts. Every LifecycleEventStart waits for the next
 * version info event, passes that version info to CpaManager.getDeeplink, and turns a non-null
 * result into a Uri that is announced as a RedirectUriBranchEvent on the AppStatesGraph. The
 * subscription goes into the AliveRunner's disposable container, so it lasts as long as that
 * container does.
 */
package ru.valvonex.client.appcore.usecase;

import android.net.Uri;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStart;
import ru.valvonex.appcore.events.redirect.RedirectUriBranchEvent;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.groot.cpa.manager.CpaManager;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;

public final class UseCaseReceiveBranchOnStart extends BaseUseCase {

    /**
     * All the work happens in the constructor; once built, the use case only keeps its
     * subscription alive through the AliveRunner.
     */
    public UseCaseReceiveBranchOnStart(AliveRunner aliveRunner,
                                       AppStatesGraph appStatesGraph) {
        aliveRunner.mAliveDisposable.add(
                appStatesGraph
                        .eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventStart.class)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .flatMap(e -> appStatesGraph
                                .eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class)
                                .doOnNext(RxUtils.EMPTY_CONSUMER)
                                .take(1L)
                                .doOnNext(RxUtils.EMPTY_CONSUMER), Integer.MAX_VALUE)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .compose(RxUtils.betterErrorStackTrace())
                        .subscribe(idVersionInfoPair -> {
                                    // Only the version info (the pair's second) is passed on. The
                                    // callback ignores the error argument, and a null deeplink
                                    // produces no event.
                                    CpaManager.getInstance().getDeeplink(idVersionInfoPair.second, (branchDeeplink, error) -> {
                                        if (branchDeeplink != null) {
                                            // The try covers both parsing and notifying; any
                                            // exception is logged and that deeplink is dropped
                                            // without retrying.
                                            try {
                                                Uri branchDeeplinkUri = Uri.parse(branchDeeplink);
                                                appStatesGraph.notifyEvent(new RedirectUriBranchEvent(branchDeeplinkUri));
                                            } catch (Exception e) {
                                                L.e(e);
                                            }
                                        }
                                    });
                                }
                                , RxUtils.assertOnError()));
    }
}
