/*
 * Dagger factory for WatchHistoryPresenterImpl that holds one Provider per constructor dependency.
 * Each get() call asks every provider for an instance and builds a new presenter from them. This
 * class caches nothing, so whether two presenters share a dependency depends only on what each
 * provider returns. The providers are passed to the constructor in the same order as the
 * presenter's parameters: navigator, dialogs controller, user controller, version runner,
 * watch-history use case, Rocket, then strings.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.user.GetUserWatchHistoryUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class WatchHistoryPresenterImpl_Factory implements Factory<WatchHistoryPresenterImpl> {
	@Override
	public WatchHistoryPresenterImpl get() {
		// The providers are read only here, at call time and not at construction, so each
		// presenter gets whatever its providers return at that moment.
		return new WatchHistoryPresenterImpl(navigatorProvider.get(), dialogsControllerProvider.get(), userControllerProvider.get(), runnerProvider.get(), getWatchHistoryUseCaseProvider.get(), rocketProvider.get(), stringResourceWrapperProvider.get());
	}

	private final javax.inject.Provider<Navigator>  navigatorProvider;

	private final javax.inject.Provider<DialogsController>  dialogsControllerProvider;

	private final javax.inject.Provider<UserController>  userControllerProvider;

	private final javax.inject.Provider<VersionInfoProvider.Runner>  runnerProvider;

	private final javax.inject.Provider<GetUserWatchHistoryUseCase>  getWatchHistoryUseCaseProvider;

	private final Provider<Rocket>  rocketProvider;

	private final javax.inject.Provider<StringResourceWrapper>  stringResourceWrapperProvider;

	public WatchHistoryPresenterImpl_Factory(final javax.inject.Provider<Navigator>  navigatorProvider, final javax.inject.Provider<DialogsController>  dialogsControllerProvider, final javax.inject.Provider<UserController>  userControllerProvider, final javax.inject.Provider<VersionInfoProvider.Runner>  runnerProvider, final javax.inject.Provider<GetUserWatchHistoryUseCase>  getWatchHistoryUseCaseProvider, final Provider<Rocket>  rocketProvider, final javax.inject.Provider<StringResourceWrapper>  stringResourceWrapperProvider) {
		this.navigatorProvider = navigatorProvider;
		this.dialogsControllerProvider = dialogsControllerProvider;
		this.userControllerProvider = userControllerProvider;
		this.runnerProvider = runnerProvider;
		this.getWatchHistoryUseCaseProvider = getWatchHistoryUseCaseProvider;
		this.rocketProvider = rocketProvider;
		this.stringResourceWrapperProvider = stringResourceWrapperProvider;
	}
}
