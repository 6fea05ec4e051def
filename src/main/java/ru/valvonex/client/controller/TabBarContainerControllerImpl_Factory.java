/*
 * Builds TabBarContainerControllerImpl from three providers: an audio-player container interactor,
 * a tab bar rocket interactor and an alive runner. create stores them, and each get pulls one
 * value from each provider, in that order, and passes them to a new controller.
 */
package ru.valvonex.client.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.interactor.AudioPlayerContainerInteractor;
import ru.valvonex.client.interactor.AudioPlayerContainerInteractor_Factory;
import ru.valvonex.client.interactor.TabBarContainerRocketInteractor;
import ru.valvonex.entity.AliveRunner;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TabBarContainerControllerImpl_Factory implements Factory<TabBarContainerControllerImpl> {
  public final Provider<AudioPlayerContainerInteractor> audioPlayerContainerInteractorProvider;

  public final Provider<TabBarContainerRocketInteractor> rocketInteractorProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  private TabBarContainerControllerImpl_Factory(
      Provider<AudioPlayerContainerInteractor> audioPlayerContainerInteractorProvider,
      Provider<TabBarContainerRocketInteractor> rocketInteractorProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    this.audioPlayerContainerInteractorProvider = audioPlayerContainerInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public TabBarContainerControllerImpl get() {
    // Nothing is cached here, so two get calls give two controllers, each holding whatever its
    // providers returned at that moment.
    return new TabBarContainerControllerImpl(audioPlayerContainerInteractorProvider.get(), rocketInteractorProvider.get(), aliveRunnerProvider.get());
  }

  // Unlike the private constructor, the first parameter takes the concrete
  // AudioPlayerContainerInteractor_Factory rather than any provider. That factory is itself a
  // provider of the interactor, so each get here runs that factory's get and the controller
  // receives a newly built interactor.
  public static TabBarContainerControllerImpl_Factory create(
      AudioPlayerContainerInteractor_Factory audioPlayerContainerInteractorProvider,
      Provider<TabBarContainerRocketInteractor> rocketInteractorProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    return new TabBarContainerControllerImpl_Factory(audioPlayerContainerInteractorProvider, rocketInteractorProvider, aliveRunnerProvider);
  }
}
