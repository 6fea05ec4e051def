/*
 * Reports the application install. zipWith pairs the nth first-launch-after-install event with the
 * nth version info event. For each pair the code fetches an id and version info from
 * versionProvider.fromVersion() and hands them to GrootManager.handleApplicationInstall. The
 * subscription is held by the AliveRunner's disposable container.
 */
package ru.valvonex.client.appcore.usecase;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.groot.GrootManager;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class UseCaseSendAppInstallOnFirstLaunch extends BaseUseCase {

    public UseCaseSendAppInstallOnFirstLaunch(AliveRunner aliveRunner,
                                              AppStatesGraph appStatesGraph,
                                              VersionInfoProvider.Runner versionProvider) {
        // zipWith emits only once both sides have a value. If the version info event arrives
        // first, it waits for the first launch event; a version info event with no first launch
        // event to match never triggers a report.
        aliveRunner.mAliveDisposable.add(
                appStatesGraph
                        .eventsOfType(AppStatesGraph.Type.FIRST_LAUNCH_AFTER_INSTALL)
                        .zipWith(appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class)
                                , (_void, versionInfoStartedEvent) -> RxUtils.IGNORED)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .compose(RxUtils.betterErrorStackTrace())
                        .flatMap(_void -> versionProvider.fromVersion(), Integer.MAX_VALUE)
                        .subscribe(idVersionInfoPair -> {
                            GrootManager.handleApplicationInstall(idVersionInfoPair.first, idVersionInfoPair.second);
                        }, RxUtils.assertOnError()));
    }
}
