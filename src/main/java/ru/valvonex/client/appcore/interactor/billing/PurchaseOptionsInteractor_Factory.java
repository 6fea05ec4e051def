/*
 * Dagger factory for PurchaseOptionsInteractor. It keeps one provider for the user controller and
 * one for the version runner, and get reads both on every call to build a new interactor through
 * newInstance.
 */
package ru.valvonex.client.appcore.interactor.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
public final class PurchaseOptionsInteractor_Factory implements Factory<PurchaseOptionsInteractor> {
  public final Provider<UserController> userControllerProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public PurchaseOptionsInteractor_Factory(Provider<UserController> userControllerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.userControllerProvider = userControllerProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public PurchaseOptionsInteractor get() {
    // The argument order follows the interactor constructor, with the user controller first and
    // the version runner second.
    return newInstance(userControllerProvider.get(), versionInfoProvider.get());
  }

  public static PurchaseOptionsInteractor_Factory create(
      Provider<UserController> userControllerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    return new PurchaseOptionsInteractor_Factory(userControllerProvider, versionInfoProvider);
  }

  public static PurchaseOptionsInteractor newInstance(UserController userController,
      VersionInfoProvider.Runner versionInfoProvider) {
    return new PurchaseOptionsInteractor(userController, versionInfoProvider);
  }
}
