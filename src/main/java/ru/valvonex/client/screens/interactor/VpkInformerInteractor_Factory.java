/*
 * Supplies VpkInformerInteractor objects to Dagger. The constructor keeps one Provider per
 * dependency, and get builds a new interactor from them on every call.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VpkInformerInteractor_Factory implements Factory<VpkInformerInteractor> {
  /**
   * The four providers match the interactor's constructor parameters one for one, and they are
   * read only inside get.
   */
  public final Provider<AppStatesGraph> appStatesGraphProvider;
  public final Provider<UiKitInformerController> informerProvider;
  public final Provider<ResourcesWrapper> resourcesProvider;
  public final Provider<Rocket> rocketProvider;

  public VpkInformerInteractor_Factory(Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<UiKitInformerController> informerProvider,
      Provider<ResourcesWrapper> resourcesProvider, Provider<Rocket> rocketProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.informerProvider = informerProvider;
    this.resourcesProvider = resourcesProvider;
    this.rocketProvider = rocketProvider;
  }

  /**
   * Calls get on each provider in constructor order (graph, informer, resources, Rocket), so each
   * call returns a new interactor. Whether the dependencies themselves are shared depends on how
   * those providers are scoped.
   */
  @Override
  public VpkInformerInteractor get() {
    return new VpkInformerInteractor(appStatesGraphProvider.get(), informerProvider.get(), resourcesProvider.get(), rocketProvider.get());
  }
}
