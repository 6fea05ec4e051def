/*
 * Creates SecretActivationInteractor instances for Dagger from three providers stored at
 * construction. Each get() call resolves the navigator, the user controller and the certificate
 * activation interactor in that order and hands them to a fresh interactor, so no instance is
 * cached here.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.billing.interactors.CertificateActivationInteractor;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecretActivationInteractor_Factory implements Factory<SecretActivationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<CertificateActivationInteractor> certificateActivationInteractorProvider;

  // The providers are only stored, so nothing is looked up until get() runs.
  public SecretActivationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<UserController> userControllerProvider,
      Provider<CertificateActivationInteractor> certificateActivationInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
    this.certificateActivationInteractorProvider = certificateActivationInteractorProvider;
  }

  @Override
  public final SecretActivationInteractor get() {
    // Argument order must match the interactor constructor's parameter order; Java evaluates the
    // three provider calls left to right.
    return new SecretActivationInteractor(navigatorProvider.get(), userControllerProvider.get(), certificateActivationInteractorProvider.get());
  }
}
