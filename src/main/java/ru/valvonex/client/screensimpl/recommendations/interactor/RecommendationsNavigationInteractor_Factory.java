/*
 * Supplies RecommendationsNavigationInteractor instances. The Navigator provider is stored once,
 * and each get() fetches a Navigator from it and wraps it in a new interactor.
 */
package ru.valvonex.client.screensimpl.recommendations.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationsNavigationInteractor_Factory implements Factory<RecommendationsNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public RecommendationsNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RecommendationsNavigationInteractor get() {
    // The provider's result is passed on without a check, so a null Navigator reaches the
    // constructor as it is.
    return new RecommendationsNavigationInteractor(navigatorProvider.get());
  }
}
