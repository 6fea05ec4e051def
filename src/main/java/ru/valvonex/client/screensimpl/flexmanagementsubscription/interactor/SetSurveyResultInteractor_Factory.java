/*
 * Dagger factory that creates a new SetSurveyResultInteractor on each get() call, using the survey
 * repository supplied by its provider.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.flexmanagementsubscription.repository.SetSurveyResultRepository;

public final class SetSurveyResultInteractor_Factory
    implements Factory<SetSurveyResultInteractor> {
  private final Provider<SetSurveyResultRepository> repositoryProvider;

  public SetSurveyResultInteractor_Factory(
      Provider<SetSurveyResultRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetSurveyResultInteractor get() {
    // The repository is fetched per call, so no interactor instance is cached here.
    return new SetSurveyResultInteractor(repositoryProvider.get());
  }
}
