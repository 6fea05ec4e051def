/*
 * Dagger factory that builds a SetSurveyResultInteractor from a repository provider. Each call to
 * get resolves the provider again and returns a new interactor.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.screensubscriptionmanagement.repository.SetSurveyResultRepository;

public final class SetSurveyResultInteractor_Factory implements Factory<SetSurveyResultInteractor> {
  private final Provider<SetSurveyResultRepository> repositoryProvider;

  public SetSurveyResultInteractor_Factory(Provider<SetSurveyResultRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetSurveyResultInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetSurveyResultInteractor_Factory create(
      Provider<SetSurveyResultRepository> repositoryProvider) {
    // create only stores the provider; it is not queried until get runs.
    return new SetSurveyResultInteractor_Factory(repositoryProvider);
  }

  /**
   * Builds the interactor directly from a ready repository; get delegates here.
   */
  public static SetSurveyResultInteractor newInstance(SetSurveyResultRepository repository) {
    return new SetSurveyResultInteractor(repository);
  }
}
