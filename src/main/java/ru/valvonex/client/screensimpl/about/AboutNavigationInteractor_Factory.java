/*
 * Dagger factory that builds a new AboutNavigationInteractor on every get() call, taking the
 * Navigator from its provider at that moment rather than when the factory is built.
 */
package ru.valvonex.client.screensimpl.about;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AboutNavigationInteractor_Factory implements Factory<AboutNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public AboutNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AboutNavigationInteractor get() {
    return new AboutNavigationInteractor(navigatorProvider.get());
  }
}
