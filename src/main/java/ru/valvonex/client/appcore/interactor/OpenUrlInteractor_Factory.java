/*
 * Dagger factory that builds a new OpenUrlInteractor on every get() call from an alive runner, a
 * navigator, a user controller and a login repository. The four providers are fixed at
 * construction. get() asks each one for an instance exactly once and hands the results to the
 * interactor constructor.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.rx.LoginRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
"unchecked",
"rawtypes",
"KotlinInternal",
"KotlinInternalInJava",
"cast"
})
public final class OpenUrlInteractor_Factory implements Factory<OpenUrlInteractor> {
  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<LoginRepository> mLoginRepositoryProvider;

  public OpenUrlInteractor_Factory(Provider<AliveRunner> mAliveRunnerProvider,
      Provider<Navigator> mNavigatorProvider, Provider<UserController> mUserControllerProvider,
      Provider<LoginRepository> mLoginRepositoryProvider) {
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
  }

  @Override
  public OpenUrlInteractor get() {
    // Order mirrors the interactor constructor: alive runner, navigator, user controller, login
    // repository. The providers are queried left to right in that order.
    return new OpenUrlInteractor(mAliveRunnerProvider.get(), mNavigatorProvider.get(), mUserControllerProvider.get(), mLoginRepositoryProvider.get());
  }
}
