/*
 * Builds AudioPlayerContainerInteractor from five providers: a tab bar rocket interactor, an
 * embedded player orientation helper, an audio playback data mediator, a navigator and a string
 * resource wrapper. create passes them to the private constructor. get resolves each one once per
 * call, in that order, to build a new interactor. TabBarContainerControllerImpl_Factory.create
 * takes this factory as its first argument, so every controller built there gets a fresh
 * interactor from here.
 */
package ru.valvonex.client.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.player.audio.AudioPlaybackDataMediator;
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper;
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper_Factory;
import ru.valvonex.tools.StringResourceWrapper;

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
public final class AudioPlayerContainerInteractor_Factory implements Factory<AudioPlayerContainerInteractor> {
  public final Provider<TabBarContainerRocketInteractor> rocketInteractorProvider;

  public final Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider;

  public final Provider<AudioPlaybackDataMediator> mediatorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private AudioPlayerContainerInteractor_Factory(
      Provider<TabBarContainerRocketInteractor> rocketInteractorProvider,
      Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider,
      Provider<AudioPlaybackDataMediator> mediatorProvider, Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.embeddedPlayerOrientationHelperProvider = embeddedPlayerOrientationHelperProvider;
    this.mediatorProvider = mediatorProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public AudioPlayerContainerInteractor get() {
    // No value is cached. If a provider throws, construction stops, and the next call asks all
    // five providers again.
    return new AudioPlayerContainerInteractor(rocketInteractorProvider.get(), embeddedPlayerOrientationHelperProvider.get(), mediatorProvider.get(), navigatorProvider.get(), stringsProvider.get());
  }

  // The orientation-helper parameter is typed as EmbeddedPlayerOrientationHelper_Factory, so
  // callers must pass that factory itself. It is stored as a plain Provider, and each get here
  // calls that factory's get.
  public static AudioPlayerContainerInteractor_Factory create(
      Provider<TabBarContainerRocketInteractor> rocketInteractorProvider,
      EmbeddedPlayerOrientationHelper_Factory embeddedPlayerOrientationHelperProvider,
      Provider<AudioPlaybackDataMediator> mediatorProvider, Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new AudioPlayerContainerInteractor_Factory(rocketInteractorProvider, embeddedPlayerOrientationHelperProvider, mediatorProvider, navigatorProvider, stringsProvider);
  }
}
