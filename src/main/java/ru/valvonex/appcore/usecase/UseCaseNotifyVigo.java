/*
 * Singleton use case that calls the billing notifyVigo consumer, built for the activity, once for
 * each pairing of a connection event with a started-version-info event. The subscription is held
 * by the alive runner's disposable.
 */
package ru.valvonex.appcore.usecase;

import android.app.Activity;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.connection.Connected;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.billing.BillingManagerKt;
import ru.valvonex.mapi.RxUtils;

@Singleton
public class UseCaseNotifyVigo extends BaseUseCase {
    @Inject
    public UseCaseNotifyVigo(final AliveRunner aliveRunner,
                             final Activity activity,
                             final AppStatesGraph appStatesGraph) {
        // zipWith pairs events by arrival order: the first connection with the first version
        // event, the second with the second, and so on. For example, three connections and one
        // version event give one notification, and the other two connections wait for later
        // version events. The combined value is always true.
        aliveRunner.mAliveDisposable.add(appStatesGraph
                .eventsOfType(AppStatesGraph.Type.CONNECTION, Connected.class)
                .doOnNext(BaseUseCase.l("connected"))
                .zipWith(
                        appStatesGraph
                                .eventsOfTypeWithData(
                                        AppStatesGraph.Type.STARTED_VERSION_INFO,
                                        StartedVersionInfoEvent.class
                                )
                                .doOnNext(BaseUseCase.l("version")),
                        (_1, _2) -> true)
                .doOnNext(BaseUseCase.l("use case!"))
                .compose(RxUtils.betterErrorStackTrace())
                .subscribe(BillingManagerKt.notifyVigo(activity), RxUtils.assertOnError()));
    }
}
