/*
 * Watches SESSION_DIED events from the app state graph and acts only when the died session is the
 * current user's master session. For such a user, if isCurrentUserIvi is true, the session is
 * removed from the stored accounts. If other accounts remain, sessions are refreshed, the app
 * switches account and the session-died dialog is shown; otherwise age confirmation is reset and
 * the auth screen opens. The whole chain is built and subscribed in the constructor.
 */
package ru.valvonex.client.appcore.usecase;

import android.annotation.SuppressLint;
import android.app.Activity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.events.SessionDiedEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.user.User;
import ru.valvonex.utils.ThreadUtils;

@Singleton
public class UseCaseShowDialogWhenSessionDied extends BaseUseCase {
    /**
     * Constructing the instance is enough to start listening; no other method needs to be called.
     */
    @Inject
    @SuppressLint("CheckResult")
    public UseCaseShowDialogWhenSessionDied(final Activity activity,
                                            final AliveRunner aliveRunner,
                                            final AppStatesGraph appStatesGraph,
                                            final UserController userController,
                                            final VersionInfoProvider.Runner version,
                                            final Navigator navigator,
                                            final Auth auth,
                                            final UserAccountsController accountsController,
                                            final ProfilesInteractor profilesInteractor) {
        // The final subscription is added to this composite, so it shares the AliveRunner's
        // lifetime handling.
        final CompositeDisposable aliveDisposable = aliveRunner.mAliveDisposable;

        // Consecutive equal died-session values are dropped, so a repeated notice for one session
        // is handled once; the same session arriving again after a different one is handled again.
        final Observable<?> useCase = appStatesGraph
                .eventsOfTypeWithData(AppStatesGraph.Type.SESSION_DIED, SessionDiedEvent.class)
                .doOnNext(l("session died!"))
                .distinctUntilChanged((previousSession, nextSession) -> previousSession.equals(nextSession))
                .flatMap(diedSession -> {
                    final User currentUser = userController.getCurrentUser();
                    // This is null when no user is logged in, and the condition below then sends
                    // control to the logging branch.
                    final String currentSession = currentUser == null ? null : currentUser.getMasterSession();

                    boolean isCurrentUserIvi = false;

                    if (currentUser != null && diedSession.equals(currentSession)) {
                        isCurrentUserIvi = userController.isCurrentUserIvi();
                        // The auth check runs for every matching session, whether or not
                        // isCurrentUserIvi holds.
                        auth.checkUserOnSessionDied(diedSession);

                        if (isCurrentUserIvi) {
                            // The session is removed and the whole account collection is saved
                            // under pref_user_accounts before the emptiness check below, so that
                            // check sees the reduced set.
                            accountsController.getAccounts().remove(diedSession);
                            accountsController.getPreferencesManager().put("pref_user_accounts", accountsController.getAccounts());
                            // The user controller is told about both sessions once the version
                            // runner supplies the app version.
                            version.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (appVersion, versionInfo) ->
                                    userController.onSessionDied(appVersion, currentSession, diedSession));

                            // Example: with accounts A and B, if A dies then B remains, so
                            // sessions are refreshed and the dialog shows for whoever is current
                            // after the switch. With only A the set is empty, and control falls
                            // through to the auth reset.
                            if (!accountsController.getAccounts().isEmpty()) {
                                return accountsController.refreshSessions()
                                        .flatMap(sessionRemovedInfo -> accountsController.switchToActiveAccountAfterSessionRemoved(sessionRemovedInfo, auth))
                                        .doOnNext(switchedAccount ->
                                                aliveRunner.runOnUiWhileAlive(() ->
                                                        navigator.showSessionDiedDialog(userController.getCurrentUser())));
                            }

                            // других аккаунтов не осталось
                            userController.resetAgeConfirmation();
                            // The auth screen opens on the UI thread using the injected activity.
                            ThreadUtils.runOnUiThread(() -> navigator.showAuthAfterSessionDied(activity));
                        }
                    }

                    else {
                        // Reached when there is no user or the died session differs from the
                        // current master session; the event is only logged.
                        L.l1("master session died, but current master session not equal died session, "
                                + diedSession + " curr= " + currentSession);
                    }

                    // Every path except the remaining-accounts case ends here with nothing
                    // emitted.
                    return Observable.empty();
                });

        // Emitted values are ignored; errors are routed to RxUtils.assertOnError.
        aliveDisposable.add(useCase.subscribe(event -> {}, RxUtils.assertOnError(), Functions.EMPTY_ACTION));
    }
}
