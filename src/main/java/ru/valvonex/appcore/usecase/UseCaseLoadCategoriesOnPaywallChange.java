package ru.valvonex.appcore.usecase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.version.AppVersionInfoChangeEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;

/**
 * One instance per component. All work is set up in the constructor, so creating the instance
 * starts the subscription.
 */
@Singleton
public class UseCaseLoadCategoriesOnPaywallChange extends BaseUseCase{

    /*
     * Forwards the paywall of changed version info to the sender.
     */

    @Inject
    public UseCaseLoadCategoriesOnPaywallChange(AliveRunner aliveRunner,
                                                AppStatesGraph appStatesGraph,
                                                VersionInfoProvider.Sender vipSender){
        // A null fullInfo becomes an empty instance so the paywall check can read the field
        // safely. Events whose paywall is null are dropped, and only non-null paywalls reach the
        // sender. The subscription is held in aliveRunner's alive disposable.
        aliveRunner.mAliveDisposable.add(Observable.wrap(RxUtils.betterErrorStackTrace().apply(appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.APP_VERSION_INFO_CHANGED, AppVersionInfoChangeEvent.class)
                .map(event -> maybeEmptyFullInfo(event.item.fullInfo))
                .filter(fullInfo -> fullInfo.paywall != null)

        )).subscribe(fullInfo -> vipSender.sendVersionInfoPaywallChanged(fullInfo.paywall), RxUtils.assertOnError(), Functions.EMPTY_ACTION));
    }

    /**
     * Never returns null. A null argument gives a new empty instance, and any other value is
     * returned as is.
     */
    private AppVersionInfoChangeEvent.EmptyVersionFullInfo maybeEmptyFullInfo(AppVersionInfoChangeEvent.EmptyVersionFullInfo emptyVersionFullInfo) {
        if (emptyVersionFullInfo == null) {
            return new AppVersionInfoChangeEvent.EmptyVersionFullInfo();
        }
        return emptyVersionFullInfo;
    }
}
