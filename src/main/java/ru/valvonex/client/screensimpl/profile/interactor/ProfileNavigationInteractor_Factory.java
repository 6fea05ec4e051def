/*
 * Supplies ProfileNavigationInteractor objects to Dagger from four providers, one for each
 * constructor argument. The constructor only stores the providers in final fields. Each get() call
 * resolves all four and passes them to a fresh interactor, so no instance is kept between calls.
 */
package ru.valvonex.client.screensimpl.profile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ConfirmEmailInformerController;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.mapi.AbTestsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileNavigationInteractor_Factory implements Factory<ProfileNavigationInteractor> {
  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<ConfirmEmailInformerController> confirmEmailInformerControllerProvider;

  public ProfileNavigationInteractor_Factory(Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<ConfirmEmailInformerController> confirmEmailInformerControllerProvider) {
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.confirmEmailInformerControllerProvider = confirmEmailInformerControllerProvider;
  }

  @Override
  public ProfileNavigationInteractor get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: AB tests
    // manager, navigator, connection controller, email informer controller. A null provider field
    // fails here with a NullPointerException, not in the constructor.
    return new ProfileNavigationInteractor(mAbTestsManagerProvider.get(), navigatorProvider.get(), connectionControllerProvider.get(), confirmEmailInformerControllerProvider.get());
  }
}
