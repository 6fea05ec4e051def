/*
 * Dagger factory that returns a new TvChannelsNavigationInteractor from every get(), resolving the
 * Navigator and UserController at call time. The @BasePresenterScope annotation on the class lets
 * a Dagger component reuse one instance per scope instead of building one per request.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvChannelsNavigationInteractor_Factory implements Factory<TvChannelsNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  /**
   * This is the second constructor argument, resolved on each get() alongside the navigator.
   */
  public final Provider<UserController> userControllerProvider;

  public TvChannelsNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<UserController> userControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public TvChannelsNavigationInteractor get() {
    return new TvChannelsNavigationInteractor(navigatorProvider.get(), userControllerProvider.get());
  }
}
