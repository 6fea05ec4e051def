package ru.valvonex.appcore.usecase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.version.AppVersionInfoChangeData;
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
        // Each change event carries the new and the previous version info. Only a change of
        // the paywall passes, and it asks the model to load the categories again (message 1003,
        // updating the cache). The subscription is held in aliveRunner's alive disposable.
        aliveRunner.mAliveDisposable.add(Observable.wrap(RxUtils.<AppVersionInfoChangeData>betterErrorStackTrace().apply(appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.APP_VERSION_INFO_CHANGED, AppVersionInfoChangeEvent.class)
                .filter(data -> data.NewAppVersionInfo.second.paywall != data.OldAppVersionInfo.second.paywall)

        )).subscribe(data -> vipSender.sendModelMessage(1003, true), RxUtils.assertOnError(), Functions.EMPTY_ACTION));
    }
}
