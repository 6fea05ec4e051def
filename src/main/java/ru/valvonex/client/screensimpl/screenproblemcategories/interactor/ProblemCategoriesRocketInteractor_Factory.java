/*
 * Dagger factory that returns a new ProblemCategoriesRocketInteractor on every get(), each built
 * with a Rocket taken from its provider.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProblemCategoriesRocketInteractor_Factory implements Factory<ProblemCategoriesRocketInteractor> {
  // Resolved once per get(), never held between calls.
  public final Provider<Rocket> rocketProvider;

  public ProblemCategoriesRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public ProblemCategoriesRocketInteractor get() {
    return new ProblemCategoriesRocketInteractor(rocketProvider.get());
  }
}
