/*
 * Inspects error objects from MAPI requests and reports them to an optional listener. For session
 * errors it also decides whether the logged-in user's session is really dead. If the failing
 * session is the master session, it publishes SessionDiedEvent at once. If it is a profile
 * session, it asks the server about the master session, retrying while offline, and then either
 * lets Auth handle the profile session or publishes SessionDiedEvent. A synchronized set of
 * sessions already being handled keeps repeated errors from starting repeated checks.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ru.valvonex.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.events.SessionDiedEvent;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.error.ServerAnswerError;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.RetryStrategy;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;
import ru.valvonex.utils.Assert;

public class MapiErrorCheckerImpl implements IviHttpRequester.MapiErrorChecker {

    public final AliveRunner mAliveRunner;
    public final AppStatesGraph mAppStatesGraph;
    public final LoginRepository mLoginRepository;
    public final UserController mUserController;
    public final Auth mAuth;
    public final ConnectionAwareResultRetrier mResultRetrier;
    /**
     * Collections.synchronizedSet serializes the add and remove calls. A session stays here once
     * its death is handled. It is removed when a check finds the master session still usable or
     * the check fails, so a later error can start a new check.
     */
    public final Set<String> mCheckedDiedSessions = Collections.synchronizedSet(new HashSet<>());

    public MapiErrorCheckerImpl(AliveRunner aliveRunner,
                                ActivityCallbacksProvider activityCallbacksProvider,
                                AppStatesGraph appStatesGraph,
                                LoginRepository loginRepository,
                                UserController userController,
                                Auth auth,
                                ConnectionAwareResultRetrier resultRetrier) {
        mAliveRunner = aliveRunner;
        mAppStatesGraph = appStatesGraph;
        mLoginRepository = loginRepository;
        mUserController = userController;
        mAuth = auth;
        mResultRetrier = resultRetrier;

        // The anonymous listener only unregisters itself on its first onDestroy; the provider is
        // not kept in a field.
        activityCallbacksProvider.register(new SimpleActivityLifecycleListener() {
            @Override
            public void onDestroy() {
                activityCallbacksProvider.unregister(this);
            }
        });
    }

    @Override
    public UserController getUserController() {
        return mUserController;
    }

    /**
     * Returns the live set itself, so changes made by callers affect the deduplication in check.
     */
    @Override
    public Set<String> getCheckedDiedSessions() {
        return mCheckedDiedSessions;
    }

    @Override
    public AppStatesGraph getAppStatesGraph() {
        return mAppStatesGraph;
    }

    @Override
    public AliveRunner getAliveRunner() {
        return mAliveRunner;
    }

    @Override
    public ConnectionAwareResultRetrier getResultRetrier() {
        return mResultRetrier;
    }

    @Override
    public LoginRepository getLoginRepository() {
        return mLoginRepository;
    }

    /**
     * A null errorObject is ignored. Non-session errors reach the listener unless they map to
     * NO_ERROR. Session errors always reach the listener first; drop handling then runs when there
     * is no listener or the listener asks for it.
     */
    public void check(ErrorObject errorObject, String requestId, RequestRetrier.ErrorListener listener) {
        if (errorObject != null) {
            final RequestRetrier.MapiError error = IviHttpRequester.getMapiError(errorObject.code);
            if (error.isSessionError()) {
                if (listener != null) {
                    listener.onError(error, errorObject);
                }

                if (listener == null || listener.needDropUserOnSessionError()) {

                    final User rawUser = mUserController.getCurrentUserNow();
                    if (rawUser == null) {
                        L.d("user is absent, but we have a session error " + requestId);
                        return;
                    }

                    final String masterSession = rawUser.getMasterSession();
                    final String session = rawUser.getSession();

                    // Set.add returns false when the session is already present, so only the first
                    // session error for a given session starts handling and later ones stop here.
                    if (!mCheckedDiedSessions.add(session)) {
                        L.d("current died session already handled");
                        return;
                    }

                    // Example: session "m1" with master "m1" means the master session itself died,
                    // so the event is sent straight away. Session "p1" with master "m1" goes
                    // through the server check below.
                    if (session.equals(masterSession)) {
                        mAppStatesGraph.notifyEvent(new SessionDiedEvent(masterSession));
                    } else {
                        // The user-info request uses the master session. The retrier waits for a
                        // connection and retries under a strategy whose predicate accepts every
                        // error, and the subscription is held in the AliveRunner's disposable
                        // container.
                        L.d("checking current user master session");

                        // A profile session died: ask the server whether the master session is still alive
                        mAliveRunner.mAliveDisposable.add(
                                mResultRetrier.tryOrRetryAwaitConnection(RetryStrategy.retryError(2000L, false,
                                        (it) -> true, 3), (Observable<RequestResult<User>>) mLoginRepository.requestUserInfo(User.class, masterSession)
                                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                                ).subscribe(result -> {
                                    // The callback may run after the user has changed, so the
                                    // current user is read again rather than reusing the captured
                                    // one.
                                    final User currentUser = mUserController.getCurrentUserNow();
                                    if (currentUser == null) {
                                        Assert.handleAssert("User is absent now, but old user was ok");
                                        return;
                                    }

                                    final String currentSession = currentUser.getSession();
                                    // If the session or master session differs from the captured
                                    // values, the result is stale and is dropped, and the captured
                                    // session stays in the set.
                                    if (!session.equals(currentSession)) {
                                        L.d("current session already changed");
                                        return;
                                    }

                                    final String currentMasterSession = currentUser.getMasterSession();
                                    if (!currentMasterSession.equals(masterSession)) {
                                        L.d("session already changed");
                                        return;
                                    }

                                    // With "p1" under "m1": a non-empty user result means the
                                    // master is alive and only the profile session failed, so Auth
                                    // handles it. A server session error on "m1" publishes
                                    // SessionDiedEvent. Any other outcome removes "p1" so that a
                                    // later error rechecks it.
                                    if (result.notEmpty()) {
                                        mAuth.checkOnProfileSessionDied();
                                    } else if (result instanceof ServerAnswerError serverAnswerError) {
                                        final RequestRetrier.MapiErrorContainer errorContainer = serverAnswerError.mErrorContainer;
                                        if (errorContainer != null && errorContainer.mError.isSessionError()) {
                                            mAppStatesGraph.notifyEvent(new SessionDiedEvent(masterSession));
                                        } else {
                                            mCheckedDiedSessions.remove(session);
                                        }
                                    } else {
                                        mCheckedDiedSessions.remove(session);
                                    }
                                }, e -> {
                                    // Removing the session before Assert.fail lets a later error
                                    // start the check again.
                                    mCheckedDiedSessions.remove(session);
                                    Assert.fail(e);
                                }, Functions.EMPTY_ACTION));
                    }
                }
            } else {
                if (listener != null && error != RequestRetrier.MapiError.NO_ERROR) {
                    listener.onError(error, errorObject);
                }
            }
        }
    }

}
