/*
 * Watches the app state graph for who-am-i check results and sends the ones that pass its filters
 * through work done with the result retrier and country repository. The outcome is handled on the
 * main thread. All wiring happens in the constructor, so building the object subscribes at once.
 * The subscription is held in the alive runner's composite disposable and ends when that composite
 * is disposed or cleared. The stream also completes by itself as soon as a check result passes the
 * takeUntil filter.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.events.whoami.StoredWhoAmI;
import ru.valvonex.appcore.events.whoami.WhoAmICheckResult;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.VpnNotificationController;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.modelrepository.rx.CountryRepository;

@Singleton
public class UseCaseShowForeignCountryScreenOnWhoAmIFail extends BaseUseCase {

    @Inject
    public UseCaseShowForeignCountryScreenOnWhoAmIFail(
            final AliveRunner aliveRunner,
            final AppStatesGraph appStatesGraph,
            final DialogsController dialogsController,
            final CountryRepository countryRepository,
            final Navigator navigator,
            final ConnectionController connectionController,
            final ConnectionAwareResultRetrier resultRetrier,
            final VpnNotificationController vpnNotificationController) {

        final CompositeDisposable disposable = aliveRunner.mAliveDisposable;
        // combineLatest emits only after both the check-result stream and the stored-value stream
        // have produced at least one event. After that it emits again whenever either stream
        // changes, combining the latest pair with operator 14 before filter 17 decides what
        // continues.
        final Observable observable = Observable.combineLatest(
                appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT, WhoAmICheckResult.class),
                appStatesGraph.eventsOfType(AppStatesGraph.Type.STORED_WHO_AM_I, StoredWhoAmI.class),
                new UseCaseRedirectOperators(14))
                .filter(new UseCaseRedirectOperators(17))
                .takeUntil(appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT, WhoAmICheckResult.class)
                        .filter(new UseCaseRedirectOperators(15)))
                .doOnNext(BaseUseCase.l("use case!"))
                .flatMap(new UseCaseFlatMapFunctions(resultRetrier, countryRepository, 9));
        // Items from the flatMap reach the consumer built with the VPN notification and dialogs
        // controllers on the main thread because of observeOn. An error ends the chain and goes to
        // OfflineStateConsumer, and completion is ignored.
        disposable.add(MapiRequestShapes.withCallerFrames(observable, observable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new UseCaseMapiActionLambda1(vpnNotificationController, dialogsController, 9),
                        new OfflineStateConsumer(4, connectionController, navigator, appStatesGraph),
                        Functions.EMPTY_ACTION)
        );
    }
}
