/*
 * Builds GenresNavigationInteractor objects for dependency injection by handing each one the
 * Navigator that the stored provider returns when get() is called.
 */
package ru.valvonex.client.screensimpl.genres.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GenresNavigationInteractor_Factory implements Factory<GenresNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public GenresNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public GenresNavigationInteractor get() {
    // A Navigator is requested on every call; whether callers share it depends on that provider's
    // binding.
    return new GenresNavigationInteractor(navigatorProvider.get());
  }
}
