/*
 * Runs the onboarding check until it yields one result. It listens for MtsOnboardingCheckInitiated
 * events and maps each through a function built from this use case and its injected helpers, then
 * through a function built from the app state graph. The first result goes to a navigator-based
 * subscriber on the main thread. forwardValueOrSkip and skipUseCase let those steps end a branch
 * without a value while posting MtsOnboardingSkipped to the graph.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.DisposableContainer;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.VersionInfoProviderRunner$$ExternalSyntheticLambda0;
import ru.valvonex.appcore.events.mts.MtsOnboardingCheckInitiated;
import ru.valvonex.appcore.events.mts.MtsOnboardingSkipped;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda7;
import ru.valvonex.billing.interactors.PlayPurchaser$$ExternalSyntheticLambda2;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;

@Singleton
public class UseCaseShowMtsOnboardingOnStart extends BaseUseCase {
    public static final int $r8$clinit;
    /**
     * Kept so skipUseCase can post events after construction.
     */
    public final AppStatesGraph mAppStatesGraph;
    public final Auth mAuth;

    static {
        $r8$clinit = 0;
    }

    @Inject
    public UseCaseShowMtsOnboardingOnStart(AliveRunner aliveRunner,
                                           AppStatesGraph appStatesGraph,
                                           Navigator navigator,
                                           VersionInfoProvider.Runner versionInfoRunner,
                                           DeviceIdProvider deviceIdProvider,
                                           PreferencesManager preferencesManager,
                                           TimeProvider timeProvider,
                                           Auth auth) {
        mAppStatesGraph = appStatesGraph;
        mAuth = auth;
        // The subscription is added to the AliveRunner's container, so disposing that container
        // stops the pipeline.
        DisposableContainer aliveDisposable = aliveRunner.getAliveDisposable();
        // take(1) ends the stream after the first value reaches it. Check events whose branches
        // end empty do not count, so later checks still run until one yields a value.
        aliveDisposable.add(appStatesGraph.eventsOfType(AppStatesGraph.Type.MTS_ONBOARDING, MtsOnboardingCheckInitiated.class)
                .doOnNext(l("use case!"))
                .flatMap(new PlayPurchaser$$ExternalSyntheticLambda2(this, versionInfoRunner, deviceIdProvider,
                        preferencesManager, timeProvider))
                .flatMap(new BillingManager$$ExternalSyntheticLambda7(appStatesGraph))
                .take(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UseCaseActionsOnProfileChange$$ExternalSyntheticLambda0(navigator, 1),
                        new VersionInfoProviderRunner$$ExternalSyntheticLambda0(this)));
    }

    public static Observable forwardValueOrSkip(
            UseCaseShowMtsOnboardingOnStart useCaseShowMtsOnboardingOnStart,
            RequestResult availabilityResult) {
        // A non-empty result emits its value once; an empty one posts the skip event and yields an
        // empty stream.
        return availabilityResult.notEmpty()
                ? Observable.just(availabilityResult.get())
                : useCaseShowMtsOnboardingOnStart.skipUseCase();
    }

    public final <T> Observable<T> skipUseCase() {
        // The event is posted when this method is called, before anyone subscribes to the returned
        // stream.
        mAppStatesGraph.notifyEvent(new MtsOnboardingSkipped());
        return Observable.empty();
    }
}
