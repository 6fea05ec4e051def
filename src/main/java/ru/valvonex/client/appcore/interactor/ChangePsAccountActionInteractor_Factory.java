/*
 * Dagger factory that builds a new ChangePsAccountActionInteractor on every get() call, pulling
 * one instance from each of four providers. The providers are stored at construction and read only
 * inside get(). Whatever scope each provider applies therefore decides whether the interactor
 * receives shared or fresh dependencies.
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
import ru.valvonex.modelrepository.rx.BillingRepository;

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
public final class ChangePsAccountActionInteractor_Factory implements Factory<ChangePsAccountActionInteractor> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public ChangePsAccountActionInteractor_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<Navigator> navigatorProvider, Provider<UserController> userControllerProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public ChangePsAccountActionInteractor get() {
    // Argument order must match the interactor constructor: runner, navigator, user controller,
    // billing repository. The four get() calls run left to right, so the providers are queried in
    // that order.
    return new ChangePsAccountActionInteractor(aliveRunnerProvider.get(), navigatorProvider.get(), userControllerProvider.get(), billingRepositoryProvider.get());
  }
}
