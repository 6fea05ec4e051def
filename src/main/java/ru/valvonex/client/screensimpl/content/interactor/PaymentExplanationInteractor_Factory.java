/*
 * Dagger factory for PaymentExplanationInteractor. It stores nine providers, and get resolves all
 * of them and forwards the values to newInstance. newInstance calls the constructor in this order:
 * resources, preferences, time, informer controller, Rocket, user controller, user repository,
 * version runner and A/B tests manager. The constructor and create take the nine providers in that
 * same order. Reordering any parameter therefore means changing the constructor, create, get and
 * newInstance together.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
public final class PaymentExplanationInteractor_Factory implements Factory<PaymentExplanationInteractor> {
  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Supplies the TimeProvider. Despite the shorter name, this field is a javax Provider, not the
   * time source itself.
   */
  public final Provider<TimeProvider> timeProvider;

  public final Provider<UiKitInformerController> informerControllerProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the VersionInfoProvider.Runner, whose fromVersion output feeds the interactor's
   * segment lookup.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  /**
   * Nothing is resolved here; values are pulled only when get runs.
   */
  public PaymentExplanationInteractor_Factory(Provider<ResourcesWrapper> resourcesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<UiKitInformerController> informerControllerProvider,
      Provider<Rocket> rocketProvider, Provider<UserController> userControllerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.timeProvider = timeProvider;
    this.informerControllerProvider = informerControllerProvider;
    this.rocketProvider = rocketProvider;
    this.userControllerProvider = userControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public PaymentExplanationInteractor get() {
    // Every call resolves all nine providers and builds a new interactor from whatever instances
    // they hand out at that moment.
    return newInstance(resourcesProvider.get(), preferencesManagerProvider.get(), timeProvider.get(), informerControllerProvider.get(), rocketProvider.get(), userControllerProvider.get(), userRepositoryProvider.get(), versionInfoProvider.get(), abTestsManagerProvider.get());
  }

  public static PaymentExplanationInteractor_Factory create(
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<UiKitInformerController> informerControllerProvider,
      Provider<Rocket> rocketProvider, Provider<UserController> userControllerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    // Same as calling the constructor with the nine providers.
    return new PaymentExplanationInteractor_Factory(resourcesProvider, preferencesManagerProvider, timeProvider, informerControllerProvider, rocketProvider, userControllerProvider, userRepositoryProvider, versionInfoProvider, abTestsManagerProvider);
  }

  public static PaymentExplanationInteractor newInstance(ResourcesWrapper resources,
      PreferencesManager preferencesManager, TimeProvider timeProvider,
      UiKitInformerController informerController, Rocket rocket, UserController userController,
      UserRepository userRepository, VersionInfoProvider.Runner versionInfoProvider,
      AbTestsManager abTestsManager) {
    // Builds the interactor from already resolved values without touching any provider, for
    // callers that assemble the dependencies themselves.
    return new PaymentExplanationInteractor(resources, preferencesManager, timeProvider, informerController, rocket, userController, userRepository, versionInfoProvider, abTestsManager);
  }
}
