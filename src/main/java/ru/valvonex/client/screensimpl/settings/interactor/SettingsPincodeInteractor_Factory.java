/*
 * Supplies SettingsPincodeInteractor instances to Dagger's object graph, combining a user
 * controller, a version-info runner, a PincodePiviRequester and a user-segment controller. create
 * wraps four providers in a factory, and each get call pulls one value from every provider and
 * hands them to a new interactor. Nothing is cached, so the interactor's lifetime is left to
 * whatever holds it.
 */
package ru.valvonex.client.screensimpl.settings.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.UserSegmentController;
import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.PincodePiviRequester;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsPincodeInteractor_Factory implements Factory<SettingsPincodeInteractor> {
  public final Provider<UserController> mUserControllerProvider;

  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<PincodePiviRequester> mPincodePiviRequesterProvider;

  public final Provider<UserSegmentController> userSegmentControllerProvider;

  /**
   * The parameter order here, in create and in get must line up: user controller, version-info
   * runner, PincodePiviRequester, then user-segment controller, all passed by position.
   */
  private SettingsPincodeInteractor_Factory(Provider<UserController> mUserControllerProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<PincodePiviRequester> mPincodePiviRequesterProvider,
      Provider<UserSegmentController> userSegmentControllerProvider) {
    this.mUserControllerProvider = mUserControllerProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mPincodePiviRequesterProvider = mPincodePiviRequesterProvider;
    this.userSegmentControllerProvider = userSegmentControllerProvider;
  }

  /**
   * Java evaluates the four provider calls left to right, so the user controller is resolved first
   * and the user-segment controller last.
   */
  @Override
  public SettingsPincodeInteractor get() {
    return new SettingsPincodeInteractor(mUserControllerProvider.get(), mVersionInfoProvider.get(), mPincodePiviRequesterProvider.get(), userSegmentControllerProvider.get());
  }

  public static SettingsPincodeInteractor_Factory create(
      Provider<UserController> mUserControllerProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<PincodePiviRequester> mPincodePiviRequesterProvider,
      Provider<UserSegmentController> userSegmentControllerProvider) {
    return new SettingsPincodeInteractor_Factory(mUserControllerProvider, mVersionInfoProvider, mPincodePiviRequesterProvider, userSegmentControllerProvider);
  }
}
