/*
 * Dagger factory that builds a new ProblemCategoriesNavigationInteractor on every get(), resolving
 * its Navigator from the provider at call time.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProblemCategoriesNavigationInteractor_Factory implements Factory<ProblemCategoriesNavigationInteractor> {
  // Kept as a provider so each built interactor gets whatever Navigator the provider yields when
  // get() runs.
  public final Provider<Navigator> navigatorProvider;

  public ProblemCategoriesNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ProblemCategoriesNavigationInteractor get() {
    return new ProblemCategoriesNavigationInteractor(navigatorProvider.get());
  }
}
