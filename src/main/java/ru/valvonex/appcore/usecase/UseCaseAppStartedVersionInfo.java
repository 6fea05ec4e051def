/*
 * Builds, at construction, a subscription held by aliveRunner that tracks the (WhoAmI,
 * VersionInfo) pair the app runs with. Stored version info is used only until the first version
 * check result arrives, after which check results with a version take over. Consecutive items that
 * distinctUntilChanged judges equal through BillingManagerFunction37(8) are dropped. Each change
 * after the first raises AppVersionInfoChangeEvent, and every surviving pair goes to
 * VersionInfoConsumer case 0.
 */
package ru.valvonex.appcore.usecase;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.version.AppVersionInfoChangeData;
import ru.valvonex.appcore.events.version.AppVersionInfoChangeEvent;
import ru.valvonex.appcore.events.version.StoredVersionInfoExist;
import ru.valvonex.appcore.events.version.VersionInfoCheckResult;
import ru.valvonex.appcore.events.version.VersionInfoCheckResultData;
import ru.valvonex.billing.BillingManagerFunction37;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;

@Singleton
public class UseCaseAppStartedVersionInfo extends BaseUseCase {

    @Inject
    public UseCaseAppStartedVersionInfo(AliveRunner aliveRunner,
                                        AppStatesGraph statesGraph,
                                        VersionInfoProvider.Sender busMsgSender,
                                        PreferencesManager preferencesManager) {
        // takeUntil ends the stored-version branch as soon as the first check result is emitted,
        // so a stored value arriving later cannot follow a fresh check; the merged check branch
        // stays open for the life of the subscription. The raw Observable cast lets the two typed
        // streams merge into one chain.
        aliveRunner.mAliveDisposable.add(MapiRequestShapes.withCallSiteErrors(((Observable) statesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STORED_VERSION_INFO, StoredVersionInfoExist.class))
                .takeUntil(statesGraph.eventsOfTypeWithData(AppStatesGraph.Type.VERSION_INFO_CHECK_RESULT, VersionInfoCheckResult.class))
                .doOnNext(stage("stored version"))
                .mergeWith(statesGraph.eventsOfTypeWithData(AppStatesGraph.Type.VERSION_INFO_CHECK_RESULT, VersionInfoCheckResult.class)
                        // Check results without a version are dropped.
                        .filter(result -> ((VersionInfoCheckResultData) result).mVersion != null)
                        .map(new BillingManagerFunction37(7))
                        .doOnNext(stage("checked version")))
                .doOnNext(stage("distinct until changed"))
                .distinctUntilChanged(new BillingManagerFunction37(8))
                .doOnNext(stage("changed version"))
                // The first version passes without a change event; each later one reports (current,
                // previous), as the whoami use case does.
                .scan((previous, current) -> {
                    // The accumulator runs only from the second item on: items A, B, C yield
                    // change events (B, A) and (C, B), while A, B and C all continue downstream.
                    statesGraph.notifyEvent(new AppVersionInfoChangeEvent(new AppVersionInfoChangeData(
                            (Pair<WhoAmI, VersionInfo>) current, (Pair<WhoAmI, VersionInfo>) previous)));
                    // The returned item becomes the previous value for the next comparison.
                    return current;
                })
                .doOnNext(l("use case!"))
                .doOnNext(notifyStartupUseCase()))
                .subscribe(new VersionInfoConsumer(preferencesManager, busMsgSender, statesGraph, 0),
                        RxUtils.assertOnError(), Functions.EMPTY_ACTION));
    }
}
