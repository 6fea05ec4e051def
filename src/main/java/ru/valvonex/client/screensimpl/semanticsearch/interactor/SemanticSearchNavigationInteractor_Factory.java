/*
 * Dagger factory that turns a Navigator provider into a SemanticSearchNavigationInteractor.
 */
package ru.valvonex.client.screensimpl.semanticsearch.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SemanticSearchNavigationInteractor_Factory implements Factory<SemanticSearchNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public SemanticSearchNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Builds a fresh interactor on every call. The Navigator is not looked up until get runs, so
   * building the factory does not need one.
   */
  @Override
  public SemanticSearchNavigationInteractor get() {
    return new SemanticSearchNavigationInteractor(navigatorProvider.get());
  }
}
