/*
 * Dagger factory that builds the registration presenter from five injected providers. Each get
 * call asks every provider for a value and passes the results to the presenter constructor. It
 * lives in the presenter's package because that constructor is package-private. Every call yields
 * a new presenter object.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.register;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.RegistrationUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;

public final class AuthRegisterPresenterImpl_Factory implements Factory<AuthRegisterPresenterImpl>
{
  /**
   * One provider per constructor argument. They are stored unread until get runs.
   */
  private final Provider<Navigator> navigatorProvider;
  private final Provider<VersionInfoProvider.Runner> runnerProvider;
  private final Provider<RegistrationUseCase> registrationUseCaseProvider;
  private final Provider<AuthContext> authContextProvider;
  private final Provider<Rocket> rocketProvider;

  public AuthRegisterPresenterImpl_Factory(final Provider<Navigator> navigatorProvider,
                                           final Provider<VersionInfoProvider.Runner> runnerProvider,
                                           final Provider<RegistrationUseCase> registrationUseCaseProvider,
                                           final Provider<AuthContext> authContextProvider,
                                           final Provider<Rocket> rocketProvider)
  {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.authContextProvider = authContextProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public AuthRegisterPresenterImpl get()
  {
    // Arguments are positional and must match the presenter constructor's parameter order, so any
    // change to that signature has to be made here as well.
    return new AuthRegisterPresenterImpl(
        navigatorProvider.get(),
        runnerProvider.get(),
        registrationUseCaseProvider.get(),
        authContextProvider.get(),
        rocketProvider.get());
  }

}
