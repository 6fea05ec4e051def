/*
 * Supplies UnfinishedAudioNavigationInteractor instances for Dagger from providers of the
 * AppStatesGraph, a navigator, the HomerRepository and an AliveRunner. create passes them to a
 * private constructor that only stores them. Each get call resolves the four providers once, in
 * the order the interactor's constructor takes them, and builds a new interactor.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.flow.HomerRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnfinishedAudioNavigationInteractor_Factory implements Factory<UnfinishedAudioNavigationInteractor> {
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<HomerRepository> homerRepositoryProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  private UnfinishedAudioNavigationInteractor_Factory(
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Navigator> navigatorProvider,
      Provider<HomerRepository> homerRepositoryProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.homerRepositoryProvider = homerRepositoryProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public UnfinishedAudioNavigationInteractor get() {
    // Here the AliveRunner comes last, unlike in the other interactor factories; the argument
    // order follows this interactor's constructor, so reordering the providers would not match it.
    return new UnfinishedAudioNavigationInteractor(appStatesGraphProvider.get(), navigatorProvider.get(), homerRepositoryProvider.get(), aliveRunnerProvider.get());
  }

  /**
   * Every parameter is a plain Provider, so any binding of these types can be passed.
   */
  public static UnfinishedAudioNavigationInteractor_Factory create(
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Navigator> navigatorProvider,
      Provider<HomerRepository> homerRepositoryProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    return new UnfinishedAudioNavigationInteractor_Factory(appStatesGraphProvider, navigatorProvider, homerRepositoryProvider, aliveRunnerProvider);
  }
}
