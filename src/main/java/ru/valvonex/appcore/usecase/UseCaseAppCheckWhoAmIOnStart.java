/*
 * Sets up, at construction, a subscription held by aliveRunner that runs the who-am-I check at app
 * start. Events flow from APP_KEYS_INITIALIZED through StateEventMapper case 0 (a start event,
 * then the first Connected), then through the retry function that shares checkCount, and on to a
 * subscriber on the main thread. A result carrying a WhoAmI is stored in AppStarter, the cache and
 * ConfigurationsDao and then published to the states graph. A result without one is published when
 * checkCount is zero; otherwise an error screen is shown.
 */
package ru.valvonex.appcore.usecase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.appstart.AppStarter;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.events.whoami.WhoAmICheckResult;
import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.storage.cache.ConfigurationsDao;
import ru.valvonex.tools.ICache;

@Singleton
public class UseCaseAppCheckWhoAmIOnStart extends BaseUseCase {

    @Inject
    public UseCaseAppCheckWhoAmIOnStart(AliveRunner aliveRunner,
                                        AppStarter appStarter,
                                        AppStatesGraph statesGraph,
                                        ConfigurationsDao configurationDao,
                                        ConnectionAwareResultRetrier retrier,
                                        ICache cache,
                                        Navigator navigator) {

        // Starts at 0 and is shared with the retry function; this constructor only reads it, to
        // choose between reload, error screen and plain publishing.
        final AtomicInteger checkCount = new AtomicInteger(0);

        // Each switchMap drops its in-flight inner stream when a newer upstream event arrives, so
        // a repeated keys-initialized event restarts the whole wait-and-check chain; results are
        // observed on the main thread because the navigator calls below touch the UI.
        aliveRunner.mAliveDisposable.add(MapiRequestShapes.withCallSiteErrors(statesGraph.eventsOfType(AppStatesGraph.Type.APP_KEYS_INITIALIZED)
                .doOnNext(l("initialized"))
                .switchMap(new StateEventMapper(statesGraph, 0))
                .doOnNext(l("use case!")))
                .switchMap(new BillingManager$$ExternalSyntheticLambda33(retrier, checkCount, 1))
                .doOnNext(l("whoami result"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    final WhoAmICheckResult whoAmIResult = (WhoAmICheckResult) result;
                    // A null mData gives a null whoAmI, sending the result to one of the failure
                    // branches below.
                    final WhoAmI whoAmI = whoAmIResult.mData != null ? whoAmIResult.mData.mWhoAmI : null;
                    if (whoAmI != null) {
                        // With checkCount above zero, the current page is reloaded before the new
                        // WhoAmI is stored.
                        if (checkCount.get() > 0) {
                            navigator.reloadCurrentPage();
                        }

                        // -1 leaves the WhoAmI untouched; any other value is written into
                        // mDeveloperAppVersion before the object is shared, so AppStarter, the
                        // cache and the event all carry it.
                        final int appVersion = GeneralConstants.DevelopOptions.sAppVersion;
                        if (appVersion != -1) {
                            L.d("developer options enabled, replacing appVersion for whoAmI with " + appVersion);
                            whoAmI.mDeveloperAppVersion = appVersion;
                        }
                        appStarter.setStartedWhoAmI(whoAmI);

                        // Serialized with Jsoner and cached as a String under the key
                        // whoAmI2_string.
                        String whoAmIString = Jsoner.toString(whoAmI);
                        cache.saveObject(whoAmIString, String.class, "whoAmI2_string");

                        String countryCodeOriginal = whoAmI.country_code;
                        configurationDao.insertAsOriginalCountryCode(countryCodeOriginal);

                        // Published last, after AppStarter, the cache and the DAO hold the new
                        // WhoAmI.
                        statesGraph.notifyEvent(whoAmIResult);
                    } else if (checkCount.get() > 0) {
                        // No WhoAmI and checkCount above zero: the result is not published, and
                        // the error screen gets the error object when the container reports one.
                        final RequestRetrier.MapiErrorContainer errorContainerWhoAmI
                                = whoAmIResult.mData != null
                                ? whoAmIResult.mData.mErrorContainer
                                : null;
                        if ((errorContainerWhoAmI != null) && errorContainerWhoAmI.hasError()) {
                            navigator.showSomethingWentWrong(errorContainerWhoAmI.mErrorObject);
                        } else {
                            navigator.showSomethingWentWrong();
                        }
                    } else {
                        // With checkCount at zero, a result lacking a WhoAmI is still published so
                        // listeners can react to it.
                        statesGraph.notifyEvent(whoAmIResult);
                    }
                }, RxUtils.assertOnError(), Functions.EMPTY_ACTION));
    }
}
