/*
 * Creates PersonsNavigatorInteractor objects for dependency injection, wrapping whatever Navigator
 * its single provider returns. The provider is consulted again on every get(), so how that
 * provider is bound decides which navigator each interactor receives.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonsNavigatorInteractor_Factory implements Factory<PersonsNavigatorInteractor> {
  public final Provider<Navigator> mNavigatorProvider;

  public PersonsNavigatorInteractor_Factory(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public PersonsNavigatorInteractor get() {
    return new PersonsNavigatorInteractor(mNavigatorProvider.get());
  }
}
