/*
 * Hooks a one-time reaction to application start. The constructor subscribes to the first
 * STARTED_VERSION_INFO event from the app states graph and hands it to a VersionInfoConsumer built
 * with the preferences manager, the connection controller and the graph. The subscription is added
 * to the alive runner's composite disposable, so its lifetime follows that container.
 */
package ru.valvonex.appcore.usecase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.tools.PreferencesManager;

@Singleton
public class UseCaseCountLaunchesAfterInstall extends BaseUseCase {

    @Inject
    public UseCaseCountLaunchesAfterInstall(AliveRunner aliveRunner, final AppStatesGraph appStatesGraph, final PreferencesManager preferencesManager, final ConnectionController controller) {
        CompositeDisposable aliveDisposable = aliveRunner.mAliveDisposable;
        // react only to the first version info event
        Observable versionInfo = appStatesGraph.eventsOfType(AppStatesGraph.Type.STARTED_VERSION_INFO).take(1);
        aliveDisposable.add(Observable.wrap(RxUtils.betterErrorStackTrace().apply(versionInfo))
                .subscribe(new VersionInfoConsumer(preferencesManager, controller, appStatesGraph, 1),
                        RxUtils.assertOnError(), Functions.EMPTY_ACTION));
    }
}
