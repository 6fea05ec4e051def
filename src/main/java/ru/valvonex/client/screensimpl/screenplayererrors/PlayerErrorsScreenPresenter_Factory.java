/*
 * Supplies PlayerErrorsScreenPresenter instances to the Dagger graph. The constructor only stores
 * eight providers and resolves none of them. Only get asks each provider for its value and passes
 * the eight values, in a fixed order, to the presenter constructor.
 */
package ru.valvonex.client.screensimpl.screenplayererrors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.OfflineFilesInteractor;
import ru.valvonex.client.screensimpl.screenplayererrors.interactor.PlayerErrorsNavigatorInteractor;
import ru.valvonex.client.screensimpl.screenplayererrors.interactor.PlayerErrorsRocketInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The empty scope and qualifier metadata mean the presenter binding has no scope or qualifier, so
 * the factory keeps no cached presenter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerErrorsScreenPresenter_Factory
    implements Factory<PlayerErrorsScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  /**
   * Despite the name, this field is a Provider of ScreenResultProvider, not the result provider
   * itself, and get must be called to obtain one.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<PlayerErrorsNavigatorInteractor> mNavigatorInteractorProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<SupportInfoInteractor> mSupportInfoInteractorProvider;

  public final Provider<PlayerErrorsRocketInteractor> mPlayerErrorsRocketInteractorProvider;

  public final Provider<OfflineFilesInteractor> mOfflineFilesInteractorProvider;

  /**
   * Storing providers instead of values delays the creation of every dependency until a presenter
   * is actually requested.
   */
  public PlayerErrorsScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<PlayerErrorsNavigatorInteractor> mNavigatorInteractorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<SupportInfoInteractor> mSupportInfoInteractorProvider,
      Provider<PlayerErrorsRocketInteractor> mPlayerErrorsRocketInteractorProvider,
      Provider<OfflineFilesInteractor> mOfflineFilesInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mNavigatorInteractorProvider = mNavigatorInteractorProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mSupportInfoInteractorProvider = mSupportInfoInteractorProvider;
    this.mPlayerErrorsRocketInteractorProvider = mPlayerErrorsRocketInteractorProvider;
    this.mOfflineFilesInteractorProvider = mOfflineFilesInteractorProvider;
  }

  @Override
  public PlayerErrorsScreenPresenter get() {
    // Arguments are passed by position and must follow the presenter constructor's parameter
    // order. All eight types are distinct, so a mismatch fails to compile rather than silently
    // swapping values. Each call yields a new presenter.
    return new PlayerErrorsScreenPresenter(
        rocketProvider.get(),
        screenResultProvider.get(),
        baseScreenDependenciesProvider.get(),
        mNavigatorInteractorProvider.get(),
        mStringResourceWrapperProvider.get(),
        mSupportInfoInteractorProvider.get(),
        mPlayerErrorsRocketInteractorProvider.get(),
        mOfflineFilesInteractorProvider.get());
  }
}
