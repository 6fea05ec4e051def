/*
 * Dagger factory that builds a new PersonInfoRequestInteractor on every get(), fetching the
 * repository from its provider each time. The provider's scope decides whether that repository is
 * shared.
 */
package ru.valvonex.client.screensimpl.person.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.person.repository.PersonInfoRequestRepository;

public final class PersonInfoRequestInteractor_Factory implements Factory<PersonInfoRequestInteractor> {
  private final Provider<PersonInfoRequestRepository> personInfoRequestRepositoryProvider;

  public PersonInfoRequestInteractor_Factory(
      Provider<PersonInfoRequestRepository> personInfoRequestRepositoryProvider) {
    this.personInfoRequestRepositoryProvider = personInfoRequestRepositoryProvider;
  }

  @Override
  public PersonInfoRequestInteractor get() {
    return new PersonInfoRequestInteractor(personInfoRequestRepositoryProvider.get());
  }
}
