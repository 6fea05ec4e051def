/*
 * Builds SegmentedLandingScreenPresenter instances for dependency injection. It keeps one Provider
 * per constructor argument and resolves none of them until an instance is requested. The static
 * create method wraps thirteen providers into a factory. get pulls one value from each provider
 * and hands them to newInstance, which forwards them to the presenter constructor in the same
 * fixed order. The stored providers are the only state kept between calls, and each get call
 * constructs a new presenter.
 */
package ru.valvonex.client.screensimpl.screensegmentedlanding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.interactor.LandingInteractor;
import ru.valvonex.client.appcore.interactor.billing.PurchaseOptionsInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.groot.LandingRocketInteractor;
import ru.valvonex.client.screens.interactor.ProductOptionsStateInteractor;
import ru.valvonex.client.screensimpl.screensegmentedlanding.interactor.SegmentedLandingNavigationInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Implements the Dagger Factory contract, so injection code only needs get. The thirteen provider
 * fields are final and set once by the constructor, so one factory can serve any number of get
 * calls.
 */
@DaggerGenerated
public final class SegmentedLandingScreenPresenter_Factory
        implements Factory<SegmentedLandingScreenPresenter> {
    /**
     * Providers are stored instead of resolved values so that nothing is created until get runs.
     * Whether two presenters share the same Rocket or any other dependency depends on how each
     * provider is scoped, not on this class.
     */
    public final Provider<Rocket> rocketProvider;

    public final Provider<ScreenResultProvider> screenResultProvider;

    public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

    public final Provider<StringResourceWrapper> stringsProvider;

    public final Provider<PurchaseOptionsInteractor> purchaseOptionsInteractorProvider;

    public final Provider<SegmentedLandingNavigationInteractor> navigationInteractorProvider;

    public final Provider<LandingRocketInteractor> rocketInteractorProvider;

    public final Provider<LandingInteractor> landingInteractorProvider;

    public final Provider<UserController> userControllerProvider;

    public final Provider<Auth> authProvider;

    /**
     * This supplies the nested VersionInfoProvider.Runner type, not VersionInfoProvider itself,
     * and the presenter receives it as its versionInfo argument.
     */
    public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

    public final Provider<ProductOptionsStateInteractor> productOptionsStateInteractorProvider;

    public final Provider<AbTestsManager> abTestsManagerProvider;

    /**
     * Stores each provider in the field of the same name. Every parameter has a distinct type, so
     * putting two of them in the wrong order here, in create or in newInstance would fail to
     * compile rather than wire a dependency into the wrong slot.
     */
    public SegmentedLandingScreenPresenter_Factory(Provider<Rocket> rocketProvider,
                                                   Provider<ScreenResultProvider> screenResultProvider,
                                                   Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
                                                   Provider<StringResourceWrapper> stringsProvider,
                                                   Provider<PurchaseOptionsInteractor> purchaseOptionsInteractorProvider,
                                                   Provider<SegmentedLandingNavigationInteractor> navigationInteractorProvider,
                                                   Provider<LandingRocketInteractor> rocketInteractorProvider,
                                                   Provider<LandingInteractor> landingInteractorProvider,
                                                   Provider<UserController> userControllerProvider,
                                                   Provider<Auth> authProvider,
                                                   Provider<VersionInfoProvider.Runner> versionInfoProvider,
                                                   Provider<ProductOptionsStateInteractor> productOptionsStateInteractorProvider,
                                                   Provider<AbTestsManager> abTestsManagerProvider) {
        this.rocketProvider = rocketProvider;
        this.screenResultProvider = screenResultProvider;
        this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
        this.stringsProvider = stringsProvider;
        this.purchaseOptionsInteractorProvider = purchaseOptionsInteractorProvider;
        this.navigationInteractorProvider = navigationInteractorProvider;
        this.rocketInteractorProvider = rocketInteractorProvider;
        this.landingInteractorProvider = landingInteractorProvider;
        this.userControllerProvider = userControllerProvider;
        this.authProvider = authProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.productOptionsStateInteractorProvider = productOptionsStateInteractorProvider;
        this.abTestsManagerProvider = abTestsManagerProvider;
    }

    /**
     * Static entry point used in place of the constructor. It does no checking or resolving, so a
     * null provider only surfaces when get later dereferences it.
     */
    public static SegmentedLandingScreenPresenter_Factory create(Provider<Rocket> rocketProvider,
                                                                 Provider<ScreenResultProvider> screenResultProvider,
                                                                 Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
                                                                 Provider<StringResourceWrapper> stringsProvider,
                                                                 Provider<PurchaseOptionsInteractor> purchaseOptionsInteractorProvider,
                                                                 Provider<SegmentedLandingNavigationInteractor> navigationInteractorProvider,
                                                                 Provider<LandingRocketInteractor> rocketInteractorProvider,
                                                                 Provider<LandingInteractor> landingInteractorProvider,
                                                                 Provider<UserController> userControllerProvider,
                                                                 Provider<Auth> authProvider,
                                                                 Provider<VersionInfoProvider.Runner> versionInfoProvider,
                                                                 Provider<ProductOptionsStateInteractor> productOptionsStateInteractorProvider,
                                                                 Provider<AbTestsManager> abTestsManagerProvider) {
        return new SegmentedLandingScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, stringsProvider, purchaseOptionsInteractorProvider, navigationInteractorProvider, rocketInteractorProvider, landingInteractorProvider, userControllerProvider, authProvider, versionInfoProvider, productOptionsStateInteractorProvider, abTestsManagerProvider);
    }

    /**
     * Creates a presenter from values that are already resolved, bypassing the providers. It is
     * the only call to the presenter constructor in this class. A change to that constructor's
     * parameters must be mirrored here and in get, and also in the fields, the constructor and
     * create if a dependency is added.
     */
    public static SegmentedLandingScreenPresenter newInstance(Rocket rocket,
                                                              ScreenResultProvider screenResultProvider,
                                                              BaseScreenDependencies baseScreenDependencies,
                                                              StringResourceWrapper strings,
                                                              PurchaseOptionsInteractor purchaseOptionsInteractor,
                                                              SegmentedLandingNavigationInteractor navigationInteractor,
                                                              LandingRocketInteractor rocketInteractor,
                                                              LandingInteractor landingInteractor,
                                                              UserController userController,
                                                              Auth auth,
                                                              VersionInfoProvider.Runner versionInfo,
                                                              ProductOptionsStateInteractor productOptionsStateInteractor,
                                                              AbTestsManager abTestsManager) {
        return new SegmentedLandingScreenPresenter(rocket, screenResultProvider, baseScreenDependencies, strings, purchaseOptionsInteractor, navigationInteractor, rocketInteractor, landingInteractor, userController, auth, versionInfo, productOptionsStateInteractor, abTestsManager);
    }

    @Override
    public SegmentedLandingScreenPresenter get() {
        // Providers are resolved left to right in declaration order, and each one's get is called
        // exactly once per call here. An exception thrown by any provider aborts before the
        // presenter is constructed.
        return newInstance(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), stringsProvider.get(), purchaseOptionsInteractorProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), landingInteractorProvider.get(), userControllerProvider.get(), authProvider.get(), versionInfoProvider.get(), productOptionsStateInteractorProvider.get(), abTestsManagerProvider.get());
    }
}
