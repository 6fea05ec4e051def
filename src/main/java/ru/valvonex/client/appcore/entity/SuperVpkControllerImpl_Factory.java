/*
 * Dagger factory that assembles a SuperVpkControllerImpl from twelve providers covering
 * navigation, the Activity, background running, version info, informers, in-app updates, devices,
 * profiles, Rocket and the app state graph. The constructor only stores the providers. Each get()
 * call then pulls one value from every provider and hands them to the controller's constructor in
 * a fixed order. Keeping the field order, the constructor parameter order and the argument order
 * in get() aligned is what routes each dependency to the right parameter.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.UserDevicesController;
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor;
import ru.valvonex.client.appcore.usecase.InAppUpdateController;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screens.interactor.SuperVpkInformerInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuperVpkControllerImpl_Factory implements Factory {
  // Each field holds a provider rather than a value, so a dependency is resolved only when get()
  // runs and can differ from one call to the next.
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<Activity> mActivityProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  // Supplies a VersionInfoProvider.Runner, which becomes the controller's fourth constructor
  // argument.
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<SuperVpkInformerInteractor> mSuperVpkInformerInteractorProvider;

  public final Provider<SuperVpkInteractor> mSuperVpkInteractorProvider;

  public final Provider<InAppUpdateController> mInAppUpdateControllerProvider;

  // Supplies the UiKitInformerController passed as the eighth constructor argument.
  public final Provider<UiKitInformerController> mInformerControllerProvider;

  public final Provider<UserDevicesController> mDevicesControllerProvider;

  public final Provider<ProfilesInteractor> mProfilesInteractorProvider;

  public final Provider<Rocket> mRocketProvider;

  // Supplies the AppStatesGraph, which is the last of the twelve constructor arguments.
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public SuperVpkControllerImpl_Factory(
      Provider<Navigator> mNavigatorProvider,
      Provider<Activity> mActivityProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<SuperVpkInformerInteractor> mSuperVpkInformerInteractorProvider,
      Provider<SuperVpkInteractor> mSuperVpkInteractorProvider,
      Provider<InAppUpdateController> mInAppUpdateControllerProvider,
      Provider<UiKitInformerController> mInformerControllerProvider,
      Provider<UserDevicesController> mDevicesControllerProvider,
      Provider<ProfilesInteractor> mProfilesInteractorProvider,
      Provider<Rocket> mRocketProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    // Only assignments happen here, so creating the factory calls no provider and cannot fail on a
    // dependency that is not yet available.
    this.mNavigatorProvider = mNavigatorProvider;
    this.mActivityProvider = mActivityProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mSuperVpkInformerInteractorProvider = mSuperVpkInformerInteractorProvider;
    this.mSuperVpkInteractorProvider = mSuperVpkInteractorProvider;
    this.mInAppUpdateControllerProvider = mInAppUpdateControllerProvider;
    this.mInformerControllerProvider = mInformerControllerProvider;
    this.mDevicesControllerProvider = mDevicesControllerProvider;
    this.mProfilesInteractorProvider = mProfilesInteractorProvider;
    this.mRocketProvider = mRocketProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates the arguments left to right, so the providers are called from
    // mNavigatorProvider to appStatesGraphProvider. If, say, the fifth provider throws, the last
    // seven are never asked and no controller is built. Each call returns a new
    // SuperVpkControllerImpl.
    return new SuperVpkControllerImpl(
        mNavigatorProvider.get(),
        mActivityProvider.get(),
        mAliveRunnerProvider.get(),
        mVersionInfoProvider.get(),
        mSuperVpkInformerInteractorProvider.get(),
        mSuperVpkInteractorProvider.get(),
        mInAppUpdateControllerProvider.get(),
        mInformerControllerProvider.get(),
        mDevicesControllerProvider.get(),
        mProfilesInteractorProvider.get(),
        mRocketProvider.get(),
        appStatesGraphProvider.get());
  }
}
