/*
 * Waits until start-up data, a resume and the app start count have all arrived and the user is on
 * the main page or profile choice, then shows the start dialogs once on the main thread. The
 * constructor builds a single Rx chain from AppStatesGraph events. Three zips gate readiness, and
 * a redirect check built with RxUtils.waitOrSkipForCondition weighs paywall, API action, purchase
 * dialog and redirect events against a continue signal. take(1) then lets a single start count
 * through, which joins version data as ShowDialogsData, may pass the profiles motivation step, and
 * reaches showDialogs.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.appcore.events.AppStartCountEvent;
import ru.valvonex.appcore.events.fragments.FragmentsChangeEvent;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventResume;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.CheckSegmentInteractor;
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingScreen;
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingSingleProfileScreen;
import ru.valvonex.client.utils.NavigationHelper;
import ru.valvonex.client.view.ApkUpdateController;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;

@Singleton
public class UseCaseShowDialogsOnAppStart extends BaseUseCaseShowDialogsOnAppStart {
    public final AppStatesGraph mAppStatesGraph;

    public final Activity mActivity;
    public final PreferencesManager mPreferencesManager;

    public final UserSettings mUserSettings;
    public final Navigator mNavigator;
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    /**
     * The motivation step reads this interactor's own preferences manager and server time provider
     * directly, then runs its doBusinessLogic.
     */
    public final CheckSegmentInteractor mCheckSegmentInteractor;
    /**
     * This controller receives the final callback from showDialogs.
     */
    public final SuperVpkController mSuperVpkController;
    public final ApkUpdateController mApkUpdateController;

    @Inject
    public UseCaseShowDialogsOnAppStart(final AliveRunner aliveRunner,
                                        final AppStatesGraph appStatesGraph,
                                        final Activity activity,
                                        final PreferencesManager preferencesManager,
                                        final UserSettings userSettings,
                                        final Navigator navigator,
                                        final VersionInfoProvider.Runner versionInfoProvider,
                                        final CheckSegmentInteractor checkSegmentInteractor,
                                        final ApkUpdateController apkUpdateController,
                                        final SuperVpkController superVpkController) {
        // The fields are assigned before the chain is built, because the method references and
        // lambdas below read them.
        mAppStatesGraph = appStatesGraph;
        mActivity = activity;
        mPreferencesManager = preferencesManager;
        mUserSettings = userSettings;
        mNavigator = navigator;
        mVersionInfoProvider = versionInfoProvider;
        mCheckSegmentInteractor = checkSegmentInteractor;
        mSuperVpkController = superVpkController;
        mApkUpdateController = apkUpdateController;

        // Every subscription made here goes into this composite, sharing the AliveRunner's
        // lifetime handling.
        final CompositeDisposable aliveDisposable = aliveRunner.mAliveDisposable;

        // zip pairs the n-th subscription update with the n-th started-version event, so true is
        // emitted only once both have arrived, in either order; an extra event of one type waits
        // for its partner.
        final Observable<Boolean> loadedOnStart = Observable.zip(
                appStatesGraph.eventsOfType(AppStatesGraph.Type.USER_SUBSCRIPTION_UPDATED)
                        .doOnNext(l("subscr opt updated")),
                appStatesGraph
                        .eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class)
                        .doOnNext(l("version")),
                (optionsUpdatedEvent, startedVersionInfo) -> true);

        // A second gate: each loaded pair must also be matched by a resume lifecycle event.
        final Observable<Boolean> resumedOnStart = Observable.zip(
                loadedOnStart,
                appStatesGraph
                        .eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventResume.class)
                        .doOnNext(l("lifecycle resumed")),
                (loaded, lifecycleResumed) -> true);

        // The app start count completes the gate. debounce forwards a value only after a full
        // second with no newer one, so a burst of matched triples yields a single emission.
        final Observable<Boolean> zip = Observable.zip(
                resumedOnStart,
                appStatesGraph
                        .eventsOfTypeWithData(AppStatesGraph.Type.APP_START_COUNT, AppStartCountEvent.class),
                (resumed, appStartCount) -> true)
                .debounce(1, TimeUnit.SECONDS);

        // After each ready signal, every later fragment change to the main page or profile choice
        // re-emits that signal; the result selector drops the fragment event. Work downstream runs
        // on the Android main thread.
        final Observable<Boolean> readyOnMainThread = zip
                .flatMap(x -> appStatesGraph
                                .eventsOfType(1, FragmentsChangeEvent.class).filter(UseCaseShowDialogsOnAppStart::isOnMainPageOrProfiles),
                        (x, fragmentsChange) -> x)
                .observeOn(AndroidSchedulers.mainThread());

        // перед показом дилогов не должно быть редиректов
        final Observable<?> waitReadyForShow =
                Observable
                        .merge(
                                appStatesGraph.eventsOfType(AppStatesGraph.Type.PAYWALL_CHANGED)
                                        .doOnNext(l("until paywall ch")),

                                appStatesGraph.eventsOfType(AppStatesGraph.Type.MAPI_ACTION_INVOKED)
                                        .doOnNext(l("until mapi action")),

                                appStatesGraph.eventsOfType(AppStatesGraph.Type.PURCHASER_DIALOG_SHOWING).filter(UseCaseShowDialogsOnAppStart::isDialogShowing),

                                appStatesGraph.eventsOfType(AppStatesGraph.Type.REDIRECTED)
                                        .doOnNext(l("until redirect"))
                        ).doOnNext(l("skip if any redirects, and waiting for continue trigger"));

        // сигнал продолжения: диалог покупки не показан или смена страницы
        final Observable<?> waitIfPayWallOpened =
                Observable
                        .merge(appStatesGraph
                                .eventsOfType(AppStatesGraph.Type.PURCHASER_DIALOG_SHOWING).filter(UseCaseShowDialogsOnAppStart::isDialogNotShowing)
                                .doOnNext(l("ivi plus not showing")),

                                RxUtils.waitOrSkipForCondition(

                                        // если мы не на главной - ждем возврата на главную
                                        (Observable) appStatesGraph
                                                .eventsOfType(1, FragmentsChangeEvent.class).filter(UseCaseShowDialogsOnAppStart::isNotOnMainPageOrProfiles)
                                                .doOnNext(l("if not main page, waiting... ")),

                                        // если мы на главной - пропускаем до повторного возврата на главную
                                        (Observable) appStatesGraph
                                                .eventsOfType(1, FragmentsChangeEvent.class).filter(UseCaseShowDialogsOnAppStart::isOnMainPageOrProfiles)
                                                .doOnNext(l("if main page, skip until on main page again"))
                                        ))
                        .doOnNext(l("trigger continue"));

        // Each main-page signal is run through waitOrSkipForCondition with waitReadyForShow and
        // waitIfPayWallOpened. Whatever passes is debounced by a second and replaced by app start
        // count events. take(1) keeps only the first count and ends the chain, so the dialogs are
        // attempted at most once per instance.
        final Observable<Long> checkRedirectOnAppStart =
                readyOnMainThread
                        .flatMap(x -> RxUtils.waitOrSkipForCondition((Observable) waitReadyForShow, (Observable) waitIfPayWallOpened))
                        .doOnNext(l("passed through redirect conditions check"))
                        .debounce(1, TimeUnit.SECONDS)
                        .flatMap(x ->
                                appStatesGraph
                                        .eventsOfTypeWithData(AppStatesGraph.Type.APP_START_COUNT, AppStartCountEvent.class)
                        )
                        // показываем только 1 раз
                        .take(1)
                        .doOnNext(l("use case!"));

        // Each start count is combined with every pair from fromVersion: first and second become
        // the first two ShowDialogsData values, and the count is the third.
        final Observable<ShowDialogsData> triggerIvi = checkRedirectOnAppStart
                .flatMap(startCount -> mVersionInfoProvider.fromVersion()
                        .map(versionData -> new ShowDialogsData(versionData.first, versionData.second, startCount)));

        // Items with a start count of 0 skip the motivation step entirely.
        final Observable<ShowDialogsData> motivationProfilesDialog = triggerIvi
                .flatMap(showDialogsData -> {
                    // для первого запуска привычки едем не показываем
                    if (showDialogsData.mStartCount > 0L) {
                        // The value defaults to 0 when no click was stored.
                        final long neverAskClickTimestamp = mCheckSegmentInteractor.mPreferencesManager.get(
                                "profiles_never_ask_click_timestamp", 0L);
                        // прошло не меньше 30 дней (2592000000 мс) с нажатия "больше не спрашивать"
                        if ((int) ((mCheckSegmentInteractor.mServerTimeProvider.getServerTime() - neverAskClickTimestamp) / 2592000000L) > 0) {
                            // Worked example: a click 10 days ago gives 864000000 / 2592000000 =
                            // 0, so it is skipped; 45 days gives 3888000000 / 2592000000 = 1, so
                            // it is shown. A server time earlier than the click gives a negative
                            // quotient and skips.
                            return Observable.just(showDialogsData).flatMap(this::showMotivationProfilesDialog);
                        }
                    }
                    // When the start count is 0 or the click is too recent, the data goes on
                    // unchanged to showDialogs.
                    return Observable.just(showDialogsData);
                });

        // showDialogs runs on the main thread, errors go to RxUtils.assertOnError, and completion
        // does nothing.
        aliveDisposable.add(motivationProfilesDialog
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDialogs, RxUtils.assertOnError(), Functions.EMPTY_ACTION));
    }

    /**
     * The start dialogs: the super VPK of the app start, its result going to
     * SuperVpkResultFunction with the version info.
     */
    private void showDialogs(final ShowDialogsData showDialogsData) {
        // The raw Function1 cast lets the typed callback pass to the controller; the callback
        // carries this use case and the version info.
        mSuperVpkController.showSuperVpkOnStart((Function1) new SuperVpkResultFunction(this, showDialogsData.mVersionInfo));
    }

    /** A fragment change that lands on the main page (plain or infinity) or on the profile choice. */
    private static boolean isOnMainPageOrProfiles(final FragmentsChangeEvent event) {
        // The second element of the change pair is the destination class; a null pair gives null,
        // and so false.
        final Class to = event.mFragmentsChange == null ? null : event.mFragmentsChange.second;
        // Both main-screen variants from NavigationHelper count, as do both who-is-watching
        // screens.
        return to != null && (to == NavigationHelper.getMainScreenCls(false) || to == NavigationHelper.getMainScreenCls(true)
                || to == WhoIsWatchingScreen.class || to == WhoIsWatchingSingleProfileScreen.class);
    }

    private static boolean isNotOnMainPageOrProfiles(final FragmentsChangeEvent event) {
        // As a plain negation, a change event with no pair counts as not being on the main page.
        return !isOnMainPageOrProfiles(event);
    }

    /** A PURCHASER_DIALOG_SHOWING event saying the purchase dialog is showing. */
    private static boolean isDialogShowing(final AppStatesGraph.StateEvent<?> event) {
        // Null or non-Boolean data yields false here.
        return Boolean.TRUE.equals(event.data());
    }

    private static boolean isDialogNotShowing(final AppStatesGraph.StateEvent<?> event) {
        // Because this negates isDialogShowing, null data counts as not showing and fires the
        // continue signal.
        return !isDialogShowing(event);
    }

    private Observable<ShowDialogsData> showMotivationProfilesDialog(final ShowDialogsData showDialogsData) {
        // Each emission of the interactor is mapped back to the same data. If it emits nothing,
        // showDialogs is never reached for that item; if it emits twice, showDialogs runs twice.
        return mCheckSegmentInteractor.doBusinessLogic(new CheckSegmentInteractor.Params("motivation_profile"))
                .map(ignored -> showDialogsData);
    }


}
