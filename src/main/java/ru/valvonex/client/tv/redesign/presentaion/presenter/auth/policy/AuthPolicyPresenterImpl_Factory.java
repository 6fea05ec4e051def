/*
 * Dagger factory that builds the legal-terms presenter from five injected providers. Each get call
 * asks every provider for a value and passes the results straight to the presenter constructor. A
 * new presenter object is created on every call, while whether the collaborators are shared
 * depends on the providers themselves.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.policy;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class AuthPolicyPresenterImpl_Factory implements Factory<AuthPolicyPresenterImpl>
{
  /**
   * One provider per constructor argument. They are only stored here and are not read until get
   * runs.
   */
  private final Provider<Navigator> navigatorProvider;
  private final Provider<VersionInfoProvider.Runner> runnerProvider;
  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;
  private final Provider<AuthContext> authContextProvider;
  private final Provider<Rocket> rocketProvider;

  public AuthPolicyPresenterImpl_Factory(final Provider<Navigator> navigatorProvider,
                                         final Provider<VersionInfoProvider.Runner> runnerProvider,
                                         final Provider<StringResourceWrapper> stringResourceWrapperProvider,
                                         final Provider<AuthContext> authContextProvider,
                                         final Provider<Rocket> rocketProvider)
  {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.authContextProvider = authContextProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public AuthPolicyPresenterImpl get()
  {
    // Arguments are positional and must follow the presenter constructor's parameter order, so
    // adding a dependency means changing the constructor, the fields and this call together.
    return new AuthPolicyPresenterImpl(
        navigatorProvider.get(),
        runnerProvider.get(),
        stringResourceWrapperProvider.get(),
        authContextProvider.get(),
        rocketProvider.get());
  }

}
