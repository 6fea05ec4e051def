/*
 * Dagger Factory for SupportPhonesScreenPresenter. It keeps six providers, one for each
 * constructor argument. get() pulls one value from each, left to right, and passes them to a new
 * presenter, so every call yields a separate presenter built from whatever each provider returns
 * then.
 */
package ru.valvonex.client.screensimpl.supportphones;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportPhonesScreenPresenter_Factory implements Factory<SupportPhonesScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<BaseNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<SupportInfoInteractor> mSupportInfoInteractorProvider;

  public final Provider<IntentStarter> mIntentStarterProvider;

  /**
   * Providers are only stored here, and none is queried until get(), so building the factory
   * creates no dependencies.
   */
  public SupportPhonesScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<BaseNavigationInteractor> mNavigationInteractorProvider,
      Provider<SupportInfoInteractor> mSupportInfoInteractorProvider,
      Provider<IntentStarter> mIntentStarterProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mSupportInfoInteractorProvider = mSupportInfoInteractorProvider;
    this.mIntentStarterProvider = mIntentStarterProvider;
  }

  @Override
  public SupportPhonesScreenPresenter get() {
    return new SupportPhonesScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), mNavigationInteractorProvider.get(), mSupportInfoInteractorProvider.get(), mIntentStarterProvider.get());
  }
}
