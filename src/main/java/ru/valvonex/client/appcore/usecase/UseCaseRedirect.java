/*
 * Routes redirect events to screens and actions. The constructor subscribes two Rx pipelines to
 * AppStatesGraph events. The first takes launcher-shortcut intents and link URIs and dispatches
 * them straight to RedirectHandler. The second takes every other intent that
 * UseCaseRedirectOperators accepts and hands the mapped result to RedirectResultConsumer.
 * hasShortcutAction splits the intent events between the two, so any one intent reaches at most
 * one pipeline. RedirectHandler serves as the UrlSchemeHelper callback, mostly opening screens in
 * one Navigator transaction or delegating to interactors, while the Redirect classes wrap each
 * payload type with optional link data.
 */
package ru.valvonex.client.appcore.usecase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.events.IntentEvent;
import ru.valvonex.appcore.events.auth.UserLogoutEvent;
import ru.valvonex.appcore.events.redirect.RedirectUriEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.PushNotificationsController;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.appcore.interactor.AcceptSubscriptionInvitationInteractor;
import ru.valvonex.client.appcore.interactor.AuthWithTokenInteractor;
import ru.valvonex.client.appcore.interactor.CollectionInfoInteractor;
import ru.valvonex.client.appcore.interactor.OpenContentPageInteractor;
import ru.valvonex.client.appcore.interactor.OpenLiveStreamInteractor;
import ru.valvonex.client.appcore.interactor.RabbiRocketInteractor;
import ru.valvonex.client.appcore.interactor.SendSubscriptionInvitationInteractor;
import ru.valvonex.client.player.PlayContentRedirectInteractor;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.broadcast.BroadcastInfo;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.rocket.LinkData;
import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData;
import ru.valvonex.models.screen.initdata.SubscriptionInitData;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.models.user.User;
import ru.valvonex.modelutils.UrlSchemeHelper;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketDetailsCreator;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.ThreadUtils;

/**
 * One instance in the injection graph; its pipelines stay subscribed until
 * aliveRunner.mAliveDisposable is disposed or a pipeline terminates, independent of any screen.
 */
@Singleton
public class UseCaseRedirect extends BaseUseCase {
    public final AppStatesGraph mAppStatesGraph;
    public final Context mContext;


    /**
     * All wiring happens here, once. The handler is built first because both subscriptions capture
     * it; both subscriptions then start at construction, so events notified before this object
     * exists are not seen by them.
     */
    @Inject
    public UseCaseRedirect(AliveRunner aliveRunner,
                           final AppStatesGraph appStatesGraph,
                           final Navigator navigator,
                           final DialogsController dialogsController,
                           final UserController userController,
                           final SubscriptionController subscriptionController,
                           final Context context,
                           final PlayContentRedirectInteractor playContentRedirectInteractor,
                           final OpenContentPageInteractor openContentPageInteractor,
                           final CollectionInfoInteractor collectionInfoInteractor,
                           final PushNotificationsController pushNotificationsController,
                           final ZenvirenChatController zenvirenChatController,
                           final Auth auth,
                           final ActivityCleaner activityCleaner,
                           final PreferencesManager preferencesManager,
                           final RabbiRocketInteractor rabbiRocketInteractor,
                           final VersionInfoProvider.Runner versionInfoProviderRunner,
                           final SuperVpkController superVpkController,
                           final AppBuildConfiguration appBuildConfiguration,
                           final AcceptSubscriptionInvitationInteractor acceptSubscriptionInvitationInteractor,
                           final SendSubscriptionInvitationInteractor sendSubscriptionInvitationInteractor,
                           final AuthWithTokenInteractor authWithTokenInteractor,
                           final Rocket rocket,
                           final OpenLiveStreamInteractor openLiveStreamInteractor) {
        mAppStatesGraph = appStatesGraph;
        mContext = context;
        // One handler serves both pipelines. Of the constructor's arguments, it gets all but
        // context, dialogsController, pushNotificationsController, activityCleaner and rocket.
        final RedirectHandler uriSchemeHandler = new RedirectHandler(navigator,
                openContentPageInteractor,
                collectionInfoInteractor,
                userController,
                subscriptionController,
                playContentRedirectInteractor,
                zenvirenChatController,
                auth,
                aliveRunner,
                preferencesManager,
                appStatesGraph,
                rabbiRocketInteractor,
                versionInfoProviderRunner,
                superVpkController,
                appBuildConfiguration,
                acceptSubscriptionInvitationInteractor,
                sendSubscriptionInvitationInteractor,
                authWithTokenInteractor,
                openLiveStreamInteractor);

        // Only shortcut intents enter through the first branch. Both branches pass null link data,
        // which resolves to the LinkData constructors, so a RedirectUri built here has
        // appsFlyerRedirect false and no link data.
        final Observable<Redirect<?>> redirectObservable = Observable
                .<Redirect<?>>merge(mAppStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.INTENT_EVENT, IntentEvent.class)
                                .filter(intent -> hasShortcutAction(intent))
                                .doOnNext(l("new redirect intent "))
                                .map(intent -> new Redirect.RedirectShortcut(intent, null)),
                        mAppStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.REDIRECT_URI, RedirectUriEvent.class)
                                .doOnNext(l("redirect uri"))
                                .map(uri -> new Redirect.RedirectUri(uri, null)))
                .flatMap(redirect -> Observable.<Redirect<?>>fromCallable(() -> {
                    // Returns each redirect unchanged; the instanceof check only adds a log line,
                    // and within this merge it matches just the shortcut branch, since RedirectUri
                    // carries a Uri.
                    if (redirect.data instanceof Intent) {
                        L.l4("unprocessedIntentEvent ", redirect.data);
                    }
                    return redirect;
                }))
                .observeOn(RxUtils.IO_SCHEDULER);

        // The scan function returns current, and scan emits its first item as the seed, so every
        // redirect passes through as it arrives. The filter then drops any redirect whose toSkip
        // flag is set.
        aliveRunner.mAliveDisposable.add(redirectObservable
                .compose(RxUtils.betterErrorStackTrace())
               .doOnNext(l("before use case"))
                .scan((previous, current) -> current)
                .doOnNext(l("use case!"))
                .filter(redirect -> !redirect.toSkip)
               .subscribe(redirect -> {
                            // shortcut intents open their screens, links go through the url scheme handler
                            if (redirect instanceof Redirect.RedirectShortcut) {
                                // In this pipeline a RedirectShortcut's data is always an Intent
                                // that passed hasShortcutAction, so the action is one of its four
                                // values and never null. Handling runs on the IO scheduler thread
                                // chosen above.
                                final String action = ((Intent) redirect.data).getAction();
                                if ("android.intent.action.SHORTCUT_SEARCH".equals(action)) {
                                    reportShortcut(rocket, "search");
                                    uriSchemeHandler.openSearchScreen(null);
                                } else if ("android.intent.action.SHORTCUT_DOWNLOADS".equals(action)) {
                                    reportShortcut(rocket, "downloads");
                                    uriSchemeHandler.openDownloads();
                                } else {
                                    // SHORTCUT_COLLECTION and WATCH_LATER both open favourites;
                                    // only the reported name differs, e.g. WATCH_LATER reports
                                    // "watch_later".
                                    reportShortcut(rocket, "android.intent.action.SHORTCUT_COLLECTION".equals(action) ? "new_collection" : "watch_later");
                                    uriSchemeHandler.openFavourites();
                                }
                            } else if (redirect instanceof Redirect.RedirectUri) {
                                // The Uri goes to UrlSchemeHelper together with the shared
                                // handler, whose UrlSchemeHandler methods below are the targets it
                                // can call.
                                UrlSchemeHelper.parseAndInvoke((Uri) redirect.data, uriSchemeHandler);
                            }
                        }, RxUtils.assertOnError()));

        // launch and push intents (a link, an ivi_deeplink, a push's page_type or message) go to the redirect consumer
        // once the main page has loaded (its showMainPage would replace a screen opened before it) and the activity runs
        aliveRunner.mAliveDisposable.add(mAppStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.INTENT_EVENT, IntentEvent.class)
                .filter(intent -> new UseCaseRedirectOperators(0).test(intent) && !hasShortcutAction(intent))
                .doOnNext(l("new redirect intent "))
                .map(intent -> (Redirect<?>) new UseCaseRedirectMappers(0).apply(intent))
                .flatMap(redirect -> (Observable<Redirect<?>>) new UseCaseFlatMapFunctions(this, appStatesGraph, 0).apply(redirect))
                .observeOn(RxUtils.IO_SCHEDULER)
                .subscribe(new RedirectResultConsumer(this, dialogsController, uriSchemeHandler, navigator,
                        appStatesGraph, pushNotificationsController, rocket), RxUtils.assertOnError()));
    }

    /**
     * Reports a launch from a shortcut as RedirectResultConsumer reports a LinkData.Shortcut, under
     * the shortcut names of UseCaseRedirectMappers.
     */
    private static void reportShortcut(final Rocket rocket, final String shortcut) {
        // Starts from the "shortcut" link-data details with no link, then adds one entry keyed by
        // the shortcut name, e.g. "downloads" mapped to "launch_shortcut".
        final RocketBaseEvent.Details details = RocketDetailsCreator.createForLinkData("shortcut", null);
        details.put(shortcut, "launch_shortcut");
        rocket.linkDataShortcut(shortcut, details);
    }

    /**
     * An intent without an action is never a shortcut. The first pipeline requires true here and
     * the second requires false, so changing this list moves intents from one pipeline to the
     * other.
     */
    public static boolean hasShortcutAction(final Intent intent) {
        final String action = intent.getAction();
        return (action != null
                && (action.equals("android.intent.action.SHORTCUT_SEARCH")
                ||
                action.equals("android.intent.action.SHORTCUT_DOWNLOADS")
                ||
                action.equals("android.intent.action.SHORTCUT_COLLECTION")
                ||
                action.equals("android.intent.action.WATCH_LATER")));
    }

    /**
     * Callback target for UrlSchemeHelper and the shortcut branch. Screen openings go through
     * Navigator.doInOneTransaction, multi-step flows go to interactors given a
     * RedirectHandlerTransaction built from this handler, and login chains are kept in
     * mAliveRunner's composite disposable.
     */
    public static final class RedirectHandler implements UrlSchemeHelper.UrlSchemeHandler {
        public final Navigator mNavigator;
        public final OpenContentPageInteractor mOpenContentPageInteractor;
        public final UserController mUserController;
        public final PlayContentRedirectInteractor mPlayContentRedirectInteractor;
        public final ZenvirenChatController mZenvirenChatController;
        public final Auth mAuth;
        public final AliveRunner mAliveRunner;
        public final AppStatesGraph mAppStatesGraph;
        public final PreferencesManager mPreferencesManager;
        public final RabbiRocketInteractor mRabbiRocketInteractor;
        public final VersionInfoProvider.Runner mVersionInfoProviderRunner;
        public final SuperVpkController mSuperVpkController;
        public final AppBuildConfiguration mAppBuildConfiguration;
        public final AcceptSubscriptionInvitationInteractor mAcceptSubscriptionInvitationInteractor;
        public final SendSubscriptionInvitationInteractor mSendSubscriptionInvitationInteractor;
        public final AuthWithTokenInteractor mAuthWithTokenInteractor;
        public final OpenLiveStreamInteractor mOpenLiveStreamInteractor;

        public final CollectionInfoInteractor mCollectionInfoInteractor;

        public RedirectHandler(Navigator navigator,
                        OpenContentPageInteractor openContentPageInteractor,
                        CollectionInfoInteractor collectionInfoInteractor,
                        UserController userController,
                        SubscriptionController subscriptionController,
                        PlayContentRedirectInteractor playContentRedirectInteractor,
                        ZenvirenChatController zenvirenChatController,
                        Auth auth,
                        AliveRunner aliveRunner,
                        PreferencesManager preferencesManager,
                        AppStatesGraph appStatesGraph,
                        RabbiRocketInteractor rabbiRocketInteractor,
                        VersionInfoProvider.Runner versionInfoProviderRunner,
                        SuperVpkController superVpkController,
                        AppBuildConfiguration appBuildConfiguration,
                        AcceptSubscriptionInvitationInteractor acceptSubscriptionInvitationInteractor,
                        SendSubscriptionInvitationInteractor sendSubscriptionInvitationInteractor,
                        AuthWithTokenInteractor authWithTokenInteractor,
                        OpenLiveStreamInteractor openLiveStreamInteractor) {
            mNavigator = navigator;
            mOpenContentPageInteractor = openContentPageInteractor;
            mCollectionInfoInteractor = collectionInfoInteractor;
            mUserController = userController;
            mPlayContentRedirectInteractor = playContentRedirectInteractor;
            mZenvirenChatController = zenvirenChatController;
            mAuth = auth;
            mAliveRunner = aliveRunner;
            mAppStatesGraph = appStatesGraph;
            mPreferencesManager = preferencesManager;
            mRabbiRocketInteractor = rabbiRocketInteractor;
            mVersionInfoProviderRunner = versionInfoProviderRunner;
            mSuperVpkController = superVpkController;
            mAppBuildConfiguration = appBuildConfiguration;
            mAcceptSubscriptionInvitationInteractor = acceptSubscriptionInvitationInteractor;
            mSendSubscriptionInvitationInteractor = sendSubscriptionInvitationInteractor;
            mAuthWithTokenInteractor = authWithTokenInteractor;
            mOpenLiveStreamInteractor = openLiveStreamInteractor;
        }

        @Override
        public void openMainPage() {
            // Unlike the other screen openers, this calls Navigator directly, with no transaction
            // and no posting to the UI thread.
            mNavigator.showMainPage();
        }

        @Override
        public void openFavourites() {
            // Posted to the UI thread, as openSettings is. Most other openers call
            // doInOneTransaction on the caller's thread, which in the shortcut branch is an IO
            // scheduler thread.
            ThreadUtils.runOnUiThread(
                    () -> mNavigator.doInOneTransaction(navigator -> navigator.openFavorites(false))
            );

        }

        @Override
        public void openSettings() {
            ThreadUtils.runOnUiThread(
                    () -> mNavigator.doInOneTransaction(Navigator::openSettings)
            );
        }

        @Override
        public void onOpenContentPage(final IContent content) {
            final ActionParams actionParams = new ActionParams();
            // A fresh, empty ActionParams is used for each call. Each interactor call site passes
            // its own RedirectHandlerTransaction index: 0 here, 1 and 2 for the collection
            // lookups, and 3 for playback.
            mOpenContentPageInteractor.doBusinessLogic(content, actionParams, new RedirectHandlerTransaction(this, 0));
        }

        @Override
        public void authWithToken(String authToken) {
            mAuthWithTokenInteractor.doBusinessLogic(authToken);
        }

        @Override
        public void openXiaomiContentPage(IContent content) {
            Navigator.notImplementedAssert();
        }

        @Override
        public void openCollectionPage(int collectionId) {
            // Only the id is set. openCollectionByHru does the reverse, passing -1 in the id slot
            // and the hru in the second.
            final CollectionInfoInteractor.Parameters parameters = new CollectionInfoInteractor.Parameters(collectionId, null);
            mCollectionInfoInteractor.doBusinessLogic(parameters, new RedirectHandlerTransaction(this, 1));
        }

        @Override
        public void openCollectionByHru(String hru) {
            final CollectionInfoInteractor.Parameters parameters = new CollectionInfoInteractor.Parameters(-1, hru);
            mCollectionInfoInteractor.doBusinessLogic(parameters, new RedirectHandlerTransaction(this, 2));
        }

        @Override
        public void openSupportChat() {
            mZenvirenChatController.openChat();
        }

        @Override
        public void openLiveStreamsPage(int broadcastId) {
            // Only broadcastId is set; the other init-data fields keep their defaults.
            final LiveStreamContentCardInitData initData = new LiveStreamContentCardInitData();
            initData.broadcastId = broadcastId;
            mNavigator.doInOneTransaction(navigator -> navigator.openLiveStreamContentCard(initData));
        }

        @Override
        public void openLiveStreamsByHru(String hru) {
            mOpenLiveStreamInteractor.doBusinessLogic(hru);
        }

        @Override
        public void openUrl(final String url,
                            final boolean isUseWebView) {
            mNavigator.doInOneTransaction(navigator -> navigator.openUrl(url, isUseWebView));
        }

        @Override
        public void openBroadcast(BroadcastInfo broadcast) {
            mNavigator.doInOneTransaction(navigator -> navigator.openBroadcastScreen(broadcast));
        }

        @Override
        public void openRegistration() {
            mNavigator.doInOneTransaction(Navigator::openLoginScreen);
        }

        @Override
        public void openSearchScreen(String query) {
            mNavigator.doInOneTransaction(navigator -> navigator.openSearchScreen(query, null));
        }

        @Override
        public void openCodeLoginScreen(String icp) {
            mNavigator.doInOneTransaction(navigator -> navigator.openCodeLoginScreen(icp));
        }

        @Override
        public void playContent(final IContent content) {
            mPlayContentRedirectInteractor.doBusinessLogic(content, new RedirectHandlerTransaction(this, 3));
        }

        @Override
        public void openCategoryPage(int categoryId) {
            mNavigator.doInOneTransaction(navigator -> navigator.openCategoryPage(categoryId));
        }

        @Override
        public void openPersonPage(int personId) {
            // The Person carries only the id taken from the redirect.
            final Person person = new Person();
            person.id = personId;
            mNavigator.doInOneTransaction(navigator -> navigator.openPersonPage(person));
        }

        @Override
        public void openSubscription(int subscriptionId) {
            // -1 is routed to the management screen, e.g. openSubscription(-1) opens the same
            // screen as openSubscriptionsManagement. Any other id, including 0, opens that
            // subscription's screen.
            if (subscriptionId == -1) {
                openSubscriptionsManagement();
            } else {
                final SubscriptionInitData subscriptionInitData = new SubscriptionInitData();
                subscriptionInitData.setSubscriptionId(subscriptionId);
                mNavigator.doInOneTransaction(navigator -> navigator.openSubscriptionScreen(subscriptionInitData));
            }
        }

        @Override
        public void openTvChannel(final TvChannel tvChannel) {
            mNavigator.doInOneTransaction(navigator -> navigator.openTvChannel(tvChannel));
        }

        @Override
        public void openSubscriptionsManagement(){ mNavigator.doInOneTransaction(Navigator::openSubscriptionsManagementScreen); }

        @Override
        public void openProfile(){ mNavigator.doInOneTransaction(Navigator::openUserProfileScreen); }

        @Override
        public void openDownloads() {
            mNavigator.doInOneTransaction(Navigator::openDownloads);
        }

        @Override
        public void onOpenLanding(int landingId) {
            // Same rule as openSubscription: -1 goes to subscriptions management, and any other id
            // opens that landing.
            if (landingId == -1) {
                openSubscriptionsManagement();
            } else {
                mNavigator.doInOneTransaction(navigator -> navigator.openLandingScreen(landingId));
            }
        }

        @Override
        public void justLogin(final String token,
                              final Runnable goVersionScreen) {
            // In UI-test mode the verimatrix user's session is cleared first, with a null check
            // for the case of no such user. That mode is switched on by loginUserForTests.
            if (GeneralConstants.DevelopOptions.sIsUiTests) {
                final User verimatrixUser = mUserController.getVerimatrixUser();
                if (verimatrixUser != null) verimatrixUser.session = null;
            }
            final Observable<?> observable = mAuth.doLoginFromMasterSession(-1L, token);
            justLogin(observable, goVersionScreen);
        }

        @Override
        public void justLogin(final String token,
                              final String subscriptionSource,
                              final Runnable goVersionScreen) {
            final Observable<?> observable = mAuth.doEmailLoginRx(token, subscriptionSource);
            justLogin(observable, goVersionScreen);
        }

        /**
         * This is the shared tail of the login methods. It subscribes on the IO scheduler and
         * reports a page change to Rocket for each emitted item. It then runs goVersionScreen once
         * per item and once on error, so the version screen follows a failed login too, while a
         * source that completes without items never runs it. The callback runs on the emitting
         * thread, with no posting to the UI thread.
         */
        public void justLogin(final Observable<?> observable,
                               final Runnable goVersionScreen) {

            mAliveRunner.mAliveDisposable.add(observable
                    .subscribeOn(Schedulers.io())
                    .doOnNext(params -> mRabbiRocketInteractor.sendNextPageChangeToRocket())
                    .subscribe(params -> goVersionScreen.run(),
                            throwable -> goVersionScreen.run()
                    ));
        }

        @Override
        public void setForceHorizontalPlayerOrientation(boolean isForce) {
            // Stored as a boolean under a fixed preference key; any reader must use the same key
            // string.
            mPreferencesManager.put("pref_player_force_horizontal_orientation", isForce);
        }

        @Override
        public void setForceBackgroundBlurEffect(boolean isForce) {
            mPreferencesManager.put("pref_blurer_force", isForce);
        }

        @Override
        public void acceptSubscriptionInvitationById(String invitationId) {
            mAcceptSubscriptionInvitationInteractor.acceptSubscriptionInvitationById(invitationId);
        }

        @Override
        public void acceptSubscriptionInvitationByToken(String token, boolean withNotification) {
            mAcceptSubscriptionInvitationInteractor.acceptSubscriptionInvitationByToken(token, withNotification);
        }

        @Override
        public void sendSubscriptionInvitation(String contact) {
            mSendSubscriptionInvitationInteractor.sendInvitation(null, contact);
        }

        @Override
        public void openDomRuAuthFragment(String domRuAuthCallbackUrl, IContent contentCardData) {
            mNavigator.doInOneTransaction(navigator -> navigator.openDomRuAuthFragment(domRuAuthCallbackUrl, contentCardData));
        }

        @Override
        public void openCatalogPage(CatalogInfo catalogInfo) {
            // A missing sort defaults to "pop" by writing into the caller's CatalogInfo, so the
            // object keeps that value afterwards. A sort that is already set is left alone.
            if (catalogInfo.sort == null) {
                catalogInfo.sort = "pop";
            }
            mNavigator.doInOneTransaction(navigator ->
                navigator.openCatalogPage(catalogInfo)
            );
        }

        /**
         * This is a synchronous login for UI tests. It enters test mode, clears the verimatrix
         * session, announces a logout and opens the login screen with the given login. After a
         * 2-second timer it logs in from the master session, and it blocks the calling thread
         * until the first result or an error arrives.
         */
        @Override
        public void loginUserForTests(String login) {
            L.l4("uitests preparing login, old user:", mUserController.getCurrentUserSession());
            // sIsUiTests is a static flag and stays true after this call, so later
            // justLogin(token, runnable) calls also clear the verimatrix session.
            GeneralConstants.DevelopOptions.sIsUiTests = true;
            final User verimatrixUser = mUserController.getVerimatrixUser();
            if (verimatrixUser != null) verimatrixUser.session = null;
            // The logout event is sent before the login screen opens and before the new login
            // starts.
            mAppStatesGraph.notifyEvent(new UserLogoutEvent());
            ThreadUtils.runOnUiThread(() ->
                    mNavigator.doInOneTransaction(navigator ->
                            navigator.openLoginScreen(login)));


            // One count is enough: the first emitted item or an error releases the waiting thread.
            // A login that completes without items never counts down, and the wait below has no
            // timeout.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // The timer emits on a computation thread, so flatMap subscribes to the login
            // observable from that thread. The subscribeOn(io) call affects only where the timer
            // chain is subscribed.
            mAliveRunner.mAliveDisposable.add(Observable.timer(2, TimeUnit.SECONDS, Schedulers.computation())
                    .flatMap(launch -> mAuth.doLoginFromMasterSession(-1L, login))
                    .subscribeOn(Schedulers.io())
                    .doOnNext(params -> mRabbiRocketInteractor.sendNextPageChangeToRocket())
                    .subscribe(params -> countDownLatch.countDown(),
                            throwable -> countDownLatch.countDown()
                    ));
            // An interrupt ends the wait early; the method then logs the session as it stands and
            // returns without the login having finished.
            try {
                L.d("uitests waiting for login");
                countDownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            L.d("uitests login done", mUserController.getCurrentUserSession());
        }

        /**
         * Same sequence as the single-argument version, with an email login by login and password
         * instead of a master-session login.
         */
        @Override
        public void loginUserForTests(String login,
                                      String passwd) {
            L.l4("uitests preparing login, old user:", mUserController.getCurrentUserSession());
            GeneralConstants.DevelopOptions.sIsUiTests = true;
            final User verimatrixUser = mUserController.getVerimatrixUser();
            if (verimatrixUser != null) verimatrixUser.session = null;
            mAppStatesGraph.notifyEvent(new UserLogoutEvent());
            ThreadUtils.runOnUiThread(() ->
                    mNavigator.doInOneTransaction(navigator ->
                            navigator.openLoginScreen(login, passwd)));


            final CountDownLatch countDownLatch = new CountDownLatch(1);
            mAliveRunner.mAliveDisposable.add(Observable.timer(2, TimeUnit.SECONDS, Schedulers.computation())
                    .flatMap(launch -> mAuth.doEmailLoginRx(login, passwd))
                    .subscribeOn(Schedulers.io())
                    .doOnNext(params -> mRabbiRocketInteractor.sendNextPageChangeToRocket())
                    .subscribe(params -> countDownLatch.countDown(),
                            throwable -> countDownLatch.countDown()
                    ));
            try {
                L.d("uitests waiting for login");
                countDownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            L.d("uitests login done", mUserController.getCurrentUserSession());
        }

        @Override
        public void loginByRabbiToken(final String token,
                                      final Runnable goVersionScreen) {
            // Reuses the justLogin tail, so goVersionScreen runs after either success or failure.
            justLogin(mAuth.doRabbiTokenLoginRx(2, token), goVersionScreen);
        }

        @Override
        public void openActivateCertificate(String type, boolean openWebView) {
            mNavigator.doInOneTransaction(navigator -> navigator.openActivateCertificateScreen(type, openWebView));
        }

        @Override
        public void playTestContent(String kpId, String contentId) {
            mNavigator.doInOneTransaction(navigator -> navigator.playTestContent(kpId, contentId));
        }

        @Override
        public void onOpenFlow(int flowType, int contentId, int providerId) {
            // The flow screen opens only once version info arrives. The cast makes the lambda the
            // success-listener form, and Navigator is called directly, not inside a transaction.
            mVersionInfoProviderRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (appVersion, versionInfo) -> mNavigator.openFlowFragment(flowType, contentId, providerId, versionInfo));

        }
    }

    /**
     * Wraps a single payload; data is final and set once. toSkip is a mutable flag that the first
     * pipeline's filter checks, defaulting to false.
     */
    public static class Redirect<D> {
        public boolean toSkip = false;
        public final D data;

        public Redirect(D data) {
            this.data = data;
        }

        @Override
        public final String toString() {
            // The name comes from the runtime subclass, e.g. a RedirectUri prints as
            // RedirectUri{Data=<uri>}. Being final, this format is the same for every subclass.
            return getClass().getSimpleName() + "{" + "Data=" + this.data + '}';
        }

        public static final class RedirectUri extends Redirect<Uri> {
            /**
             * Null in both constructors that take no LinkData.
             */
            public final LinkData mLinkData;
            public final boolean appsFlyerRedirect;

            /**
             * Public entry point: sets appsFlyerRedirect true and leaves link data null.
             */
            public RedirectUri(Uri data) {
                this(data, true);
            }

            private RedirectUri(Uri data, boolean appsFlyerRedirect) {
                super(data);
                this.appsFlyerRedirect = appsFlyerRedirect;
                mLinkData = null;
            }

            /**
             * This file's pipeline calls this constructor with a null second argument. Null cannot
             * be a boolean, so the call resolves here, leaving appsFlyerRedirect false.
             */
            RedirectUri(Uri data, @Nullable LinkData linkData) {
                super(data);
                this.appsFlyerRedirect = false;
                mLinkData = linkData;
            }
        }

        public static final class RedirectIntentData extends Redirect<Bundle> {
            public final LinkData mLinkData;

            /**
             * Carries a Bundle payload; the link data may be null.
             */
            RedirectIntentData(Bundle data, @Nullable LinkData linkData) {
                super(data);
                mLinkData = linkData;
            }
        }

        public static final class RedirectShortcut extends Redirect<Intent> {
            public final LinkData mLinkData;

            /**
             * The first pipeline builds these with the shortcut Intent and null link data.
             */
            RedirectShortcut(Intent data, @Nullable LinkData linkData) {
                super(data);
                mLinkData = linkData;
            }
        }
    }
}
