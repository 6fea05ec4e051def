/*
 * Dagger factory that builds a new PersonVideosRequestInteractor on every get(), resolving the
 * videos repository from its provider on each call.
 */
package ru.valvonex.client.screensimpl.person.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.person.repository.PersonVideosRepository;

public final class PersonVideosRequestInteractor_Factory implements Factory<PersonVideosRequestInteractor> {
  private final Provider<PersonVideosRepository> personVideosRepositoryProvider;

  public PersonVideosRequestInteractor_Factory(
      Provider<PersonVideosRepository> personVideosRepositoryProvider) {
    this.personVideosRepositoryProvider = personVideosRepositoryProvider;
  }

  @Override
  public PersonVideosRequestInteractor get() {
    return new PersonVideosRequestInteractor(personVideosRepositoryProvider.get());
  }
}
