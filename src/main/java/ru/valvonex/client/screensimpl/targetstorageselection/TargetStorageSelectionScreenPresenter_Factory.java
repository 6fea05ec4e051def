/*
 * Dagger Factory that supplies TargetStorageSelectionScreenPresenter with its eight dependencies.
 * The constructor only stores the providers. get() asks each one for a value, in the presenter
 * constructor's order, and builds a fresh presenter from them on every call.
 */
package ru.valvonex.client.screensimpl.targetstorageselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.targetstorageselection.interactor.MemoryInfoInteractor;
import ru.valvonex.client.screensimpl.targetstorageselection.interactor.TargetStorageNavigationInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TargetStorageSelectionScreenPresenter_Factory implements Factory<TargetStorageSelectionScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<TargetStorageNavigationInteractor> navigationInteractorProvider;

  public final Provider<MemoryInfoInteractor> memoryInfoInteractorProvider;

  public final Provider<DownloadsSettingsProvider> downloadsSettingsProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * Providers are only stored here, and none is queried until get().
   */
  public TargetStorageSelectionScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<TargetStorageNavigationInteractor> navigationInteractorProvider,
      Provider<MemoryInfoInteractor> memoryInfoInteractorProvider,
      Provider<DownloadsSettingsProvider> downloadsSettingsProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.memoryInfoInteractorProvider = memoryInfoInteractorProvider;
    this.downloadsSettingsProvider = downloadsSettingsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
  }

  @Override
  public TargetStorageSelectionScreenPresenter get() {
    return new TargetStorageSelectionScreenPresenter(rocketProvider.get(), screenResultProvider.get(), navigationInteractorProvider.get(), memoryInfoInteractorProvider.get(), downloadsSettingsProvider.get(), preferencesManagerProvider.get(), stringResourceWrapperProvider.get(), baseScreenDependenciesProvider.get());
  }
}
