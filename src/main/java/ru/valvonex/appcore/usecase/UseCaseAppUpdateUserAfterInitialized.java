/*
 * Reloads the user through Auth on whoami check results, but only after a version info event and
 * then a user event have been seen, and only once a stored whoami event has arrived.
 */
package ru.valvonex.appcore.usecase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.whoami.WhoAmICheckResult;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.RxUtils;

@Singleton
public class UseCaseAppUpdateUserAfterInitialized extends BaseUseCase {
    /**
     * The second take(1) acts on the flattened stream, so later version or user events start
     * nothing new.
     */
    @Inject
    public UseCaseAppUpdateUserAfterInitialized(AliveRunner aliveRunner, AppStatesGraph appStatesGraph, Auth auth) {
        // Waits for the first version-info event, then the first user event. After that, every
        // stored-whoami event and every following check result refreshes the stored user
        // (loadUserFromStart).
        Observable<?> whoAmIObservable = appStatesGraph.eventsOfType(AppStatesGraph.Type.STARTED_VERSION_INFO)
                .take(1)
                .doOnNext(l("version"))
                .flatMap(data -> appStatesGraph.eventsOfType(AppStatesGraph.Type.USER))
                .take(1)
                .doOnNext(l("user"))
                .flatMap(data -> appStatesGraph.eventsOfType(AppStatesGraph.Type.STORED_WHO_AM_I))
                .doOnNext(l("use case!"))
                .flatMap(data -> appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT, WhoAmICheckResult.class));

        // Only check-result items reach the subscriber; the other events just open the next stage.
        // Each stored-whoami event opens its own check-result subscription, so after two stored
        // events one check result calls loadUserFromStart twice.
        Disposable subscribe = MapiRequestShapes.withCallSiteErrors(whoAmIObservable, whoAmIObservable)
                .subscribe(data -> auth.loadUserFromStart(), RxUtils.assertOnError(), Functions.EMPTY_ACTION);

        // The subscription is kept in the alive runner's disposable set.
        aliveRunner.mAliveDisposable.add(subscribe);
    }
}
