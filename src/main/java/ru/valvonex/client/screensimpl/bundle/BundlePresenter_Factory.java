/*
 * Builds BundlePresenter instances for Dagger from twelve Providers received in the constructor.
 * The constructor only stores the Providers. get() resolves each of them and passes the results
 * positionally to the BundlePresenter constructor, so every call to get() yields a new presenter.
 * Whether the dependencies themselves are shared is left to each Provider.
 */
package ru.valvonex.client.screensimpl.bundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.bundle.interactor.BundleGetCollectionInfoInteractor;
import ru.valvonex.client.screensimpl.bundle.interactor.BundleGetMultiPurchaseOptionsInteractor;
import ru.valvonex.client.screensimpl.bundle.interactor.GetCollectionInteractor;
import ru.valvonex.client.screensimpl.bundle.interactor.GetOtherBundlesInteractor;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BundlePresenter_Factory implements Factory<BundlePresenter> {
  // There is one Provider per BundlePresenter constructor argument, kept unresolved so that no
  // dependency is created until get() runs.
  public final Provider<BundleGetCollectionInfoInteractor> bundleGetCollectionInfoInteractorProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<BundleGetMultiPurchaseOptionsInteractor> bundleGetMultiPurchaseOptionsInteractorProvider;

  public final Provider<GetCollectionInteractor> getCollectionInteractorProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<GetOtherBundlesInteractor> getOtherBundlesInteractorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  // Stores references only and checks none of them for null, so a null Provider surfaces as a
  // NullPointerException on the first get() rather than here.
  public BundlePresenter_Factory(
      Provider<BundleGetCollectionInfoInteractor> bundleGetCollectionInfoInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<BundleGetMultiPurchaseOptionsInteractor> bundleGetMultiPurchaseOptionsInteractorProvider,
      Provider<GetCollectionInteractor> getCollectionInteractorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<GetOtherBundlesInteractor> getOtherBundlesInteractorProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    // Each Provider field has a distinct element type, so a mismatched assignment in this list
    // would not compile.
    this.bundleGetCollectionInfoInteractorProvider = bundleGetCollectionInfoInteractorProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.bundleGetMultiPurchaseOptionsInteractorProvider = bundleGetMultiPurchaseOptionsInteractorProvider;
    this.getCollectionInteractorProvider = getCollectionInteractorProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.stringsProvider = stringsProvider;
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.getOtherBundlesInteractorProvider = getOtherBundlesInteractorProvider;
    this.userControllerProvider = userControllerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  // Every call requests each dependency again instead of caching the presenter or its arguments,
  // so repeated get() calls never return the same BundlePresenter.
  @Override
  public BundlePresenter get() {
    // The Providers are called left to right in BundlePresenter's parameter order; an exception
    // from any of them aborts the call, and no presenter is returned.
    return new BundlePresenter(bundleGetCollectionInfoInteractorProvider.get(), billingRepositoryProvider.get(), bundleGetMultiPurchaseOptionsInteractorProvider.get(), getCollectionInteractorProvider.get(), resourcesWrapperProvider.get(), stringsProvider.get(), rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), getOtherBundlesInteractorProvider.get(), userControllerProvider.get(), appBuildConfigurationProvider.get());
  }
}
