/*
 * Dagger Factory that builds a MainAudioBlockRocketInteractor from a
 * NewContentCardRocketInteractor and a ContentParamsHolder. Both providers are fixed by create,
 * and get reads them in that order and hands the values to a new interactor. The audio block's
 * rocket logic sees the same content-card rocket interactor and params holder as other blocks only
 * if those providers return shared instances.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.mainaudio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MainAudioBlockRocketInteractor_Factory implements Factory<MainAudioBlockRocketInteractor> {
  public final Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  private MainAudioBlockRocketInteractor_Factory(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public MainAudioBlockRocketInteractor get() {
    // Nothing is cached. Every call builds a new MainAudioBlockRocketInteractor and calls each
    // provider exactly once.
    return new MainAudioBlockRocketInteractor(contentCardRocketInteractorProvider.get(), contentParamsHolderProvider.get());
  }

  /**
   * Both arguments are plain Providers, so any Provider of the right type can be passed, a Factory
   * included.
   */
  public static MainAudioBlockRocketInteractor_Factory create(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    return new MainAudioBlockRocketInteractor_Factory(contentCardRocketInteractorProvider, contentParamsHolderProvider);
  }
}
