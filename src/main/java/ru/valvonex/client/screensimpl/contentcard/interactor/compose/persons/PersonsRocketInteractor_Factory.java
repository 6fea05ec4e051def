/*
 * Creates PersonsRocketInteractor objects for dependency injection around a
 * ContentCardRocketInteractor taken from a single provider. Every get() resolves that provider
 * afresh and builds a new wrapper. The provider's binding, not this factory, decides whether the
 * underlying rocket interactor is shared.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonsRocketInteractor_Factory implements Factory<PersonsRocketInteractor> {
  public final Provider<ContentCardRocketInteractor> mRocketProvider;

  public PersonsRocketInteractor_Factory(
      Provider<ContentCardRocketInteractor> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public PersonsRocketInteractor get() {
    return new PersonsRocketInteractor(mRocketProvider.get());
  }
}
