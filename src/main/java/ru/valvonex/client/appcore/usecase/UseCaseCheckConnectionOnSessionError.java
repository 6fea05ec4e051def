/*
 * Singleton use case that acts as the MAPI error checker for IviHttpRequester. Its constructor
 * stores the collaborators and publishes the instance through the static
 * IviHttpRequester.sChecker. It then registers an activity lifecycle listener that removes itself
 * and clears that static on the first onDestroy. The overridden getters hand the checker interface
 * the user controller, app states graph, alive runner, result retrier, login repository and the
 * shared set of checked session strings.
 */
package ru.valvonex.client.appcore.usecase;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;

@Singleton
public class UseCaseCheckConnectionOnSessionError extends BaseUseCase implements IviHttpRequester.MapiErrorChecker {
	/**
	 * Wrapped by Collections.synchronizedSet, so single add, remove and contains calls from
	 * different threads are atomic. Iterating over it still needs a synchronized block on the set.
	 */
	public final Set<String> mCheckedDiedSessions = Collections.synchronizedSet(new HashSet<>());
	public final AliveRunner mAliveRunner;
	public final AppStatesGraph mAppStatesGraph;
	public final LoginRepository mLoginRepository;
	public final UserController mUserController;
	public final Auth mAuth;
	public final ConnectionAwareResultRetrier mResultRetrier;

	@Inject
	public UseCaseCheckConnectionOnSessionError(AliveRunner aliveRunner,
	                                            final ActivityCallbacksProvider activityCallbacksProvider,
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

		// Set before the listener is registered, so requests see the checker as soon as
		// construction ends. A later construction overwrites it with the newer instance.
		IviHttpRequester.sChecker = this;
		activityCallbacksProvider.register(new SimpleActivityLifecycleListener() {
			@Override
			public final void onDestroy() {
				// Here this is the anonymous listener, so it removes itself after the first
				// onDestroy. From then on the static stays null until another instance is
				// constructed.
				activityCallbacksProvider.unregister(this);
				IviHttpRequester.sChecker = null;
			}
		});
	}

	@Override
	public UserController getUserController() {
		return mUserController;
	}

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
}
