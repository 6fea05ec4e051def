/*
 * Dagger-generated factory for DownloadChooseScreenPresenter that holds one provider per
 * constructor argument: Rocket, ScreenResultProvider, the navigation interactor, base screen
 * dependencies, PreferencesManager and StringResourceWrapper. Building the factory only stores the
 * providers, and get() resolves each of them and constructs the presenter.
 */
package ru.valvonex.client.screensimpl.downloadchoose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.downloadchoose.interactor.DownloadChooseNavigationInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DownloadChooseScreenPresenter_Factory implements Factory<DownloadChooseScreenPresenter> {
  /**
   * The provider fields follow the order of the presenter constructor's parameters.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<DownloadChooseNavigationInteractor> navigationInteractorProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  /**
   * No provider is invoked here, so resolution failures surface only when get() is called.
   */
  public DownloadChooseScreenPresenter_Factory(
      Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<DownloadChooseNavigationInteractor> navigationInteractorProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public DownloadChooseScreenPresenter get() {
    // Every call constructs a new presenter and calls each provider's get() once, left to right,
    // in the parameter order of the presenter's @Inject constructor.
    return new DownloadChooseScreenPresenter(rocketProvider.get(), screenResultProvider.get(), navigationInteractorProvider.get(), baseScreenDependenciesProvider.get(), preferencesManagerProvider.get(), stringResourceWrapperProvider.get());
  }
}
