/*
 * Builds PersonPresenterImpl instances for Dagger dependency injection. It keeps one Provider per
 * constructor dependency, and each get() call asks every provider for a value and passes them to
 * the constructor in its order, creating a new presenter each time. Whether the dependencies
 * themselves are new or shared depends on how the providers are bound.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.person;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.person.GetPersonInfoUseCase;
import ru.valvonex.client.tv.domain.usecase.person.GetPersonVideosBlockUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class PersonPresenterImpl_Factory implements Factory<PersonPresenterImpl> {
  private final Provider<VersionInfoProvider.Runner> runnerProvider;
  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<GetPersonInfoUseCase> getPersonInfoUseCaseProvider;
  private final Provider<GetPersonVideosBlockUseCase> getPersonVideosBlockUseCaseProvider;
  private final Provider<Rocket> rocketProvider;

  /**
   * Providers are only stored here; none is queried until get() runs.
   */
  public PersonPresenterImpl_Factory(Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<UserController> userControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<GetPersonInfoUseCase> getPersonInfoUseCaseProvider,
      Provider<GetPersonVideosBlockUseCase> getPersonVideosBlockUseCaseProvider,
      Provider<Rocket> rocketProvider) {
    this.runnerProvider = runnerProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.userControllerProvider = userControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.getPersonInfoUseCaseProvider = getPersonInfoUseCaseProvider;
    this.getPersonVideosBlockUseCaseProvider = getPersonVideosBlockUseCaseProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public PersonPresenterImpl get() {
    // Arguments follow the constructor's parameter order, so a reordered constructor must be
    // matched here.
    return new PersonPresenterImpl(
        runnerProvider.get(), 
        stringResourceWrapperProvider.get(), 
        userControllerProvider.get(), 
        navigatorProvider.get(), 
        getPersonInfoUseCaseProvider.get(), 
        getPersonVideosBlockUseCaseProvider.get(), 
        rocketProvider.get());
  }
}
