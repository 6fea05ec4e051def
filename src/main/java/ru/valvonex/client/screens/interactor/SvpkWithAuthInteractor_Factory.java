/*
 * Builds SvpkWithAuthInteractor from navigator, user-controller, GetSvpkInteractor, rocket and
 * string-resource providers. create stores the five providers, and each get resolves all five and
 * constructs a new interactor. When the factory is built through create, the GetSvpkInteractor
 * provider is a GetSvpkInteractor_Factory, so each get also triggers resolution of that
 * interactor's seven dependencies.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SvpkWithAuthInteractor_Factory implements Factory<SvpkWithAuthInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<GetSvpkInteractor> getSvpkInteractorProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private SvpkWithAuthInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<UserController> userControllerProvider,
      Provider<GetSvpkInteractor> getSvpkInteractorProvider, Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
    this.getSvpkInteractorProvider = getSvpkInteractorProvider;
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SvpkWithAuthInteractor get() {
    // All five providers are called on every get, and the argument order must match the
    // SvpkWithAuthInteractor constructor.
    return new SvpkWithAuthInteractor(
        navigatorProvider.get(),
        userControllerProvider.get(),
        getSvpkInteractorProvider.get(),
        rocketProvider.get(),
        stringsProvider.get());
  }

  /**
   * GetSvpkInteractor is accepted only as its concrete factory, while the other four arguments may
   * be any Provider of the matching type.
   */
  public static SvpkWithAuthInteractor_Factory create(Provider<Navigator> navigatorProvider,
      Provider<UserController> userControllerProvider,
      GetSvpkInteractor_Factory getSvpkInteractorProvider, Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new SvpkWithAuthInteractor_Factory(navigatorProvider, userControllerProvider, getSvpkInteractorProvider, rocketProvider, stringsProvider);
  }
}
