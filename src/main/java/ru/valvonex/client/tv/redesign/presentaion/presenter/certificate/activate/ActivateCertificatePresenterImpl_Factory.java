/*
 * Builds ActivateCertificatePresenterImpl for Dagger. The factory keeps one Provider for each
 * constructor argument. Each get call asks every provider for a value and passes them to the
 * constructor in its declared order. Whether those values are shared or new depends on how the
 * providers are bound.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.activate;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.certificate.ActivateCertificateUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class ActivateCertificatePresenterImpl_Factory implements Factory<ActivateCertificatePresenterImpl> {
	/**
	 * Provider fields are fixed at construction. The factory resolves nothing until get is called,
	 * so the dependencies are looked up lazily.
	 */
	private final Provider<Navigator> navigatorProvider;

	private final Provider<VersionInfoProvider.Runner> runnerProvider;

	private final Provider<StringResourceWrapper> stringsProvider;

	private final Provider<ActivateCertificateUseCase> activateCertificateUseCaseProvider;

	private final Provider<Rocket> rocketProvider;

	private final Provider<UserController> userControllerProvider;

	public ActivateCertificatePresenterImpl_Factory(Provider<Navigator> navigatorProvider, Provider<VersionInfoProvider.Runner> runnerProvider, Provider<StringResourceWrapper> stringsProvider, Provider<ActivateCertificateUseCase> activateCertificateUseCaseProvider, Provider<Rocket> rocketProvider, Provider<UserController> userControllerProvider) {
		this.navigatorProvider = navigatorProvider;
		this.runnerProvider = runnerProvider;
		this.stringsProvider = stringsProvider;
		this.activateCertificateUseCaseProvider = activateCertificateUseCaseProvider;
		this.rocketProvider = rocketProvider;
		this.userControllerProvider = userControllerProvider;
	}

	/**
	 * Returns a new presenter on every call, so callers that need one shared instance must keep
	 * the result themselves.
	 */
	@Override
	public ActivateCertificatePresenterImpl get() {
		return new ActivateCertificatePresenterImpl(navigatorProvider.get(), runnerProvider.get(), stringsProvider.get(), activateCertificateUseCaseProvider.get(), rocketProvider.get(), userControllerProvider.get());
	}
}
