/*
 * Starts AppsFlyer tracking for the activity and keeps the current user's AppsFlyer id filled in.
 * The constructor wires three things: a zip of lifecycle-create and connection events whose pairs
 * go to UseCaseInitAppsflyerOnCreateConsumer, a stream of user updates that stamps each user with
 * the AppsFlyer UID, and a callback handed to the activity cleaner. AppsFlyerStartListener is the
 * callback AppsFlyer reports to. It turns non-organic start data and redirect URIs into graph
 * events, and the cleanup that the consumer registers clears its references.
 */
package ru.valvonex.appcore.usecase;

import android.app.Activity;
import android.net.Uri;

import com.appsflyer.AppsFlyerLib;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.auth.UserUpdatedEvent;
import ru.valvonex.appcore.events.connection.Connected;
import ru.valvonex.appcore.events.groot.GrootSourceData;
import ru.valvonex.appcore.events.groot.GrootSourceEvent;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventCreate;
import ru.valvonex.appcore.events.redirect.RedirectUriAppsflyerEvent;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.BillingManagerFunction37;
import ru.valvonex.client.app.IviApplicationCallback;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.groot.Source;
import ru.valvonex.groot.utils.AppsFlyerUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.user.User;
import ru.valvonex.rocket.Rocket;

@Singleton
public class UseCaseInitAppsflyerOnCreate extends BaseUseCase {

    private static final String LOG_TAG = "AppsFlyerStartListener";

    @Inject
    public UseCaseInitAppsflyerOnCreate(AliveRunner aliveRunner, final AppStatesGraph appStatesGraph,
                                        final Activity activity, final UserController userController,
                                        final Rocket rocket, final ActivityCleaner activityCleaner) {

        CompositeDisposable aliveDisposable = aliveRunner.mAliveDisposable;
        // start AppsFlyer once the activity is created and a connection is available
        Observable createdAndConnected = MapiRequestShapes.withCallSiteErrors(Observable.zip(
                appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventCreate.class),
                appStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION, Connected.class),
                (created, connected) -> connected)
                .doOnNext(l("use case!")));
        aliveDisposable.add(createdAndConnected.subscribe(
                new UseCaseInitAppsflyerOnCreateConsumer(appStatesGraph, rocket, activity, userController, activityCleaner, 0),
                RxUtils.assertOnError(), Functions.EMPTY_ACTION));

        Observable userUpdates = appStatesGraph.eventsOfType(AppStatesGraph.Type.USER, UserUpdatedEvent.class)
                .doOnNext(l("use case!"))
                .filter(event -> ((AppStatesGraph.StateEvent) event).data() != null)
                .map(new BillingManagerFunction37(13));
        aliveRunner.mAliveDisposable.add(Observable.wrap(RxUtils.betterErrorStackTrace().apply(userUpdates))
                .subscribe(user -> {
                    // Each updated user gets the AppsFlyer id, as the start above gives it.
                    ((User) user).appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(activity);
                }, RxUtils.assertOnError(), Functions.EMPTY_ACTION));

        activityCleaner.invoke(new IviApplicationCallback(1));
    }

    public static final class AppsFlyerStartListener implements AppsFlyerUtils.NonOrganicStartListener {

        public AppStatesGraph mAppStatesGraph;
        public Rocket mRocket;

        /**
         * The int argument is unused; it only selects this overload, which delegates to the
         * private constructor.
         */
        public AppsFlyerStartListener(AppStatesGraph appStatesGraph, Rocket rocket, int ignored) {
            this(appStatesGraph, rocket);
        }

        private AppsFlyerStartListener(AppStatesGraph appStatesGraph, Rocket rocket) {
            mAppStatesGraph = appStatesGraph;
            mRocket = rocket;
        }

        @Override
        public void onReceiveStartSource(String mediaSource, String campaign, String medium, String term) {
            // The guard keeps the string concatenation from running when L.isLoging is false.
            if(L.isLoging){
                L.dTag(LOG_TAG,"onReceiveStartSource: mediaSource: " + mediaSource + ", campaign: " + campaign + ", medium: " + medium + ", term: " + term);
            }
            // Both null checks in this class matter because the cleanup sets mAppStatesGraph and
            // mRocket to null. Callbacks that arrive after that post nothing and leave the rocket
            // untouched.
            if (mAppStatesGraph != null) {
                String installTime = String.valueOf(System.currentTimeMillis());
                // GrootSourceData takes campaign before media source, the reverse of this
                // callback's parameter order. The install time is the moment this callback runs,
                // as epoch milliseconds in decimal text.
                mAppStatesGraph.notifyEvent(new GrootSourceEvent(new GrootSourceData(campaign,mediaSource, Source.NON_ORGANIC,term,medium,installTime)));
            }
        }

        @Override
        public void onRedirectUri(Uri uri) {
            L.dTag(LOG_TAG, "onRedirectUri: uri: ", uri.toString());
            if (mAppStatesGraph != null) {
                mAppStatesGraph.notifyEvent(new RedirectUriAppsflyerEvent(uri));
            }
            if (mRocket != null) {
                mRocket.activateRocket();
            }
        }
    }
}
