/*
 * Creates UnsubscribePollNavigationInteractor on request. Each get() takes a Navigator from
 * navigatorProvider and builds a new interactor, so callers that need one shared instance must
 * keep it themselves.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnsubscribePollNavigationInteractor_Factory implements Factory<UnsubscribePollNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public UnsubscribePollNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UnsubscribePollNavigationInteractor get() {
    // The Navigator is fetched on each call rather than held by the factory.
    return new UnsubscribePollNavigationInteractor(navigatorProvider.get());
  }
}
