/*
 * Builds OpenUserProfileInteractor instances for Dagger from two injected providers, a Navigator
 * and a ScreenResultProvider. The constructor is private, so the static create method is the only
 * way to obtain the factory. After that, get resolves both providers and passes their values to
 * the interactor constructor.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpenUserProfileInteractor_Factory implements Factory<OpenUserProfileInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  private OpenUserProfileInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    this.navigatorProvider = navigatorProvider;
    this.screenResultProvider = screenResultProvider;
  }

  @Override
  public OpenUserProfileInteractor get() {
    // Each call resolves both providers again and constructs a new interactor. Nothing is cached
    // here, and the argument order matches the interactor constructor.
    return new OpenUserProfileInteractor(navigatorProvider.get(), screenResultProvider.get());
  }

  public static OpenUserProfileInteractor_Factory create(
      Provider<Navigator> navigatorProvider, Provider<ScreenResultProvider> screenResultProvider) {
    return new OpenUserProfileInteractor_Factory(navigatorProvider, screenResultProvider);
  }
}
