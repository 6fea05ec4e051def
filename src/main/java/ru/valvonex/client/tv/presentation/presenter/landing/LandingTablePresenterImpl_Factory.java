/*
 * Creates LandingTablePresenterImpl objects from thirteen stored providers. Construction stores
 * the providers without calling them. Get then pulls a fresh value from each one and hands them to
 * a new presenter, converting the subscription id and start-popup flag from their boxed provider
 * types into the primitive int and boolean the presenter takes. No presenter is cached here, so
 * every get builds another.
 */
package ru.valvonex.client.tv.presentation.presenter.landing;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.LandingInteractor;
import ru.valvonex.client.screens.groot.LandingRocketInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class LandingTablePresenterImpl_Factory implements Provider<LandingTablePresenterImpl> {
    public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;
    public final Provider<AppStatesGraph> mAppStatesGraphProvider;
    public final Provider<AuthContext> mAuthContextProvider;
    /**
     * Unboxed with booleanValue in get. As with the subscription id, a null value fails with
     * NullPointerException before the presenter constructor runs.
     */
    public final Provider<Boolean> mIsStartPopupProvider;
    public final Provider<LandingInteractor> mLandingInteractorProvider;
    public final Provider<Navigator> mNavigatorProvider;
    public final Provider<ScreenResultProvider> mResultProvider;
    public final Provider<VersionInfoProvider.Runner> mRunnerProvider;
    public final Provider<Rocket> mRocketProvider;
    public final Provider<LandingRocketInteractor> mRocketInteractorProvider;
    public final Provider<StringResourceWrapper> mStringsProvider;
    /**
     * Boxed because Provider needs an object type. Get unboxes it with intValue, so a provider
     * returning null throws NullPointerException when the presenter is built.
     */
    public final Provider<Integer> mSubscriptionIdProvider;
    public final Provider<UserController> mUserControllerProvider;

    /**
     * The parameter order, starting with the navigator and ending with the build configuration,
     * differs from the field declaration order. Get follows this constructor order, which matches
     * the presenter's own parameters.
     */
    public LandingTablePresenterImpl_Factory(Provider<Navigator> navigatorProvider, Provider<VersionInfoProvider.Runner> runnerProvider, Provider<AppStatesGraph> appStatesGraphProvider, Provider<UserController> userControllerProvider, Provider<StringResourceWrapper> stringsProvider, Provider<Rocket> rocketProvider, Provider<ScreenResultProvider> resultProvider, Provider<LandingInteractor> landingInteractorProvider, Provider<AuthContext> authContextProvider, Provider<Integer> subscriptionIdProvider, Provider<Boolean> isStartPopupProvider, Provider<LandingRocketInteractor> rocketInteractorProvider, Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
        this.mNavigatorProvider = navigatorProvider;
        this.mRunnerProvider = runnerProvider;
        this.mAppStatesGraphProvider = appStatesGraphProvider;
        this.mUserControllerProvider = userControllerProvider;
        this.mStringsProvider = stringsProvider;
        this.mRocketProvider = rocketProvider;
        this.mResultProvider = resultProvider;
        this.mLandingInteractorProvider = landingInteractorProvider;
        this.mAuthContextProvider = authContextProvider;
        this.mSubscriptionIdProvider = subscriptionIdProvider;
        this.mIsStartPopupProvider = isStartPopupProvider;
        this.mRocketInteractorProvider = rocketInteractorProvider;
        this.mAppBuildConfigurationProvider = appBuildConfigurationProvider;
    }

    @Override // javax.inject.Provider
    public final LandingTablePresenterImpl get() {
        // Providers are called left to right, so the navigator is fetched first and the build
        // configuration last. A failing provider stops the chain and no presenter is returned.
        return new LandingTablePresenterImpl(this.mNavigatorProvider.get(), this.mRunnerProvider.get(), this.mAppStatesGraphProvider.get(), this.mUserControllerProvider.get(), this.mStringsProvider.get(), this.mRocketProvider.get(), this.mResultProvider.get(), this.mLandingInteractorProvider.get(), this.mAuthContextProvider.get(), this.mSubscriptionIdProvider.get().intValue(), this.mIsStartPopupProvider.get().booleanValue(), this.mRocketInteractorProvider.get(), this.mAppBuildConfigurationProvider.get());
    }
}
