/*
 * Dagger factory that assembles a PincodeEnableScreenPresenter from ten providers: the user
 * controller, version info runner, profiles interactor, alive runner, pincode rocket interactor,
 * set-pincode interactor, strings, navigator, screen result provider and presenter error handler.
 * The constructor only stores the providers. Each get() call pulls one value from every provider
 * and hands them, in declaration order, to a new presenter, so no presenter state is shared
 * between calls by this factory.
 */
package ru.valvonex.client.screensimpl.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screensimpl.pincode.interactor.SetPincodeInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PincodeEnableScreenPresenter_Factory implements Factory<PincodeEnableScreenPresenter> {
  public final Provider<UserController> mUserControllerProvider;

  /**
   * Holds a provider of VersionInfoProvider.Runner, not of VersionInfoProvider itself, and its
   * value goes to the presenter's second constructor argument.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ProfilesInteractor> mProfilesInteractorProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  /**
   * Supplies the interactor type that PincodeEnableRocketInteractor_Factory in this package
   * builds, so obtaining it here costs one Rocket and one StringResourceWrapper lookup, if that
   * factory backs it.
   */
  public final Provider<PincodeEnableRocketInteractor> mPincodeRocketInteractorProvider;

  public final Provider<SetPincodeInteractor> mSetPincodeInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<Navigator> mNavigatorProvider;

  /**
   * The field name matches the ScreenResultProvider type it wraps; it supplies the ninth
   * constructor argument.
   */
  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * The ten parameters are stored one-to-one in the fields of the same name; reordering them here
   * without changing the component that calls this constructor would bind the wrong provider to a
   * field only where the types coincide, otherwise compilation fails.
   */
  public PincodeEnableScreenPresenter_Factory(Provider<UserController> mUserControllerProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ProfilesInteractor> mProfilesInteractorProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<PincodeEnableRocketInteractor> mPincodeRocketInteractorProvider,
      Provider<SetPincodeInteractor> mSetPincodeInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider, Provider<Navigator> mNavigatorProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.mUserControllerProvider = mUserControllerProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mProfilesInteractorProvider = mProfilesInteractorProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mPincodeRocketInteractorProvider = mPincodeRocketInteractorProvider;
    this.mSetPincodeInteractorProvider = mSetPincodeInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final PincodeEnableScreenPresenter get() {
    return new PincodeEnableScreenPresenter(mUserControllerProvider.get(), mVersionInfoProvider.get(), mProfilesInteractorProvider.get(), mAliveRunnerProvider.get(), mPincodeRocketInteractorProvider.get(), mSetPincodeInteractorProvider.get(), mStringsProvider.get(), mNavigatorProvider.get(), mScreenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
