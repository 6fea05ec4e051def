/*
 * Subscribes at construction to the app state graph, pairing each version-info start event with a
 * lifecycle start event and passing each pair to a subscriber built from PreferencesManager. The
 * subscription lives in the AliveRunner's disposable container, so it ends when that container is
 * disposed.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.disposables.DisposableContainer;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStart;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda4;
import ru.valvonex.mapi.Requester$$ExternalSyntheticLambda16;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.tools.PreferencesManager;

@Singleton
public class UseCaseDeleteFirebaseInstanceId extends BaseUseCase {
    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
    }

    @Inject
    public UseCaseDeleteFirebaseInstanceId(AliveRunner runner, AppStatesGraph appStatesGraph, PreferencesManager preferencesManager) {
        // Taking the container first ties the subscription's lifetime to the AliveRunner rather
        // than to this object.
        DisposableContainer aliveDisposable = runner.getAliveDisposable();

        // zipWith pairs events by position: the second version-info event waits for the second
        // lifecycle start, and unmatched events on either side stay buffered until their partner
        // arrives.
        aliveDisposable.add(appStatesGraph.eventsOfType(AppStatesGraph.Type.STARTED_VERSION_INFO)
                .zipWith(appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventStart.class),
                        Requester$$ExternalSyntheticLambda16.INSTANCE$ru$ivi$client$appcore$usecase$UseCaseDeleteFirebaseInstanceId$$InternalSyntheticLambda$0$9f85629e03bde9fbc80d18a5d16a97463389a2969abdc78b8bf499cae716c041$0)
                .doOnNext(l("use case!"))
                .compose(RxUtils.betterErrorStackTrace())
                .subscribe(new BillingManager$$ExternalSyntheticLambda4(preferencesManager),
                        RxUtils.assertOnError())
        );
    }
}
