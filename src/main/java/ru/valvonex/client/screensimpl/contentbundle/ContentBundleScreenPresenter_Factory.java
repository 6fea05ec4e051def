/*
 * Builds ContentBundleScreenPresenter for Dagger from nine providers, one for each constructor
 * parameter. The constructor only stores the providers; each get() call asks every provider for a
 * value and passes the values, in constructor order, to newInstance, which calls the presenter's
 * @Inject constructor. create is a static way to build the factory, and newInstance builds a
 * presenter from values already at hand, with no providers involved.
 */
package ru.valvonex.client.screensimpl.contentbundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.contentbundle.interactor.ContentBundleNavigationInteractor;
import ru.valvonex.client.screensimpl.contentbundle.interactor.ContentBundleRocketInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Implements Dagger's Factory, whose get() returns a built object; this factory makes a new
 * presenter on every call and keeps none.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentBundleScreenPresenter_Factory implements Factory<ContentBundleScreenPresenter> {
  // Each field holds the provider for one constructor argument; all are final and set once in the
  // constructor.
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ContentBundleNavigationInteractor> navigationInteractorProvider;

  public final Provider<ContentBundleRocketInteractor> rocketInteractorProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<LandingRepository> landingRepositoryProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  // Stores the providers without calling any of them, so no dependency is fetched until get()
  // runs.
  public ContentBundleScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ContentBundleNavigationInteractor> navigationInteractorProvider,
      Provider<ContentBundleRocketInteractor> rocketInteractorProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<LandingRepository> landingRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.stringsProvider = stringsProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public ContentBundleScreenPresenter get() {
    // Java evaluates the arguments left to right, so each provider is called once per presenter in
    // constructor order; whether it returns a new or a shared object is up to that provider.
    return newInstance(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), stringsProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), versionInfoProvider.get(), landingRepositoryProvider.get(), billingRepositoryProvider.get());
  }

  // Does nothing beyond calling the constructor with the same nine providers.
  public static ContentBundleScreenPresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ContentBundleNavigationInteractor> navigationInteractorProvider,
      Provider<ContentBundleRocketInteractor> rocketInteractorProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<LandingRepository> landingRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new ContentBundleScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, stringsProvider, navigationInteractorProvider, rocketInteractorProvider, versionInfoProvider, landingRepositoryProvider, billingRepositoryProvider);
  }

  // Takes ready values rather than providers, in exactly the order of the @Inject constructor, and
  // passes them through unchanged.
  public static ContentBundleScreenPresenter newInstance(Rocket rocket,
      ScreenResultProvider screenResultProvider,
      BaseScreenDependencies baseScreenDependencies, StringResourceWrapper strings,
      ContentBundleNavigationInteractor navigationInteractor,
      ContentBundleRocketInteractor rocketInteractor, VersionInfoProvider.Runner versionInfoProvider,
      LandingRepository landingRepository, BillingRepository billingRepository) {
    return new ContentBundleScreenPresenter(rocket, screenResultProvider, baseScreenDependencies, strings, navigationInteractor, rocketInteractor, versionInfoProvider, landingRepository, billingRepository);
  }
}
