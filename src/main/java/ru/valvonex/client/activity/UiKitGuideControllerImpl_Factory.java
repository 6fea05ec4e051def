/*
 * Supplies UiKitGuideControllerImpl instances to Dagger by holding one Provider per constructor
 * dependency and resolving them on demand. create wraps the constructor, get pulls a value from
 * each of the seven providers, and newInstance builds the controller from values that are already
 * resolved. A dependency that is added or removed must keep the same argument order in all three.
 */
package ru.valvonex.client.activity;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
public final class UiKitGuideControllerImpl_Factory implements Factory<UiKitGuideControllerImpl> {
  /**
   * Each provider is stored unresolved and nothing is fetched until get runs, so building the
   * factory does not touch any dependency.
   */
  public final Provider<View> mContentViewProvider;

  public final Provider<ActivityCallbacksProvider> mLifecycleProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<NavigationBarColorController> mNavigationBarColorControllerProvider;

  public UiKitGuideControllerImpl_Factory(Provider<View> mContentViewProvider,
      Provider<ActivityCallbacksProvider> mLifecycleProvider, Provider<Rocket> mRocketProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UserController> mUserControllerProvider, Provider<Navigator> mNavigatorProvider,
      Provider<NavigationBarColorController> mNavigationBarColorControllerProvider) {
    this.mContentViewProvider = mContentViewProvider;
    this.mLifecycleProvider = mLifecycleProvider;
    this.mRocketProvider = mRocketProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mNavigationBarColorControllerProvider = mNavigationBarColorControllerProvider;
  }

  /**
   * Calls every provider on each invocation, so whether two controllers share a view, navigator or
   * other dependency depends on how those providers are scoped, not on this factory. The argument
   * order here matches the constructor parameter order of UiKitGuideControllerImpl.
   */
  @Override
  public UiKitGuideControllerImpl get() {
    return newInstance(mContentViewProvider.get(), mLifecycleProvider.get(), mRocketProvider.get(), mPreferencesManagerProvider.get(), mUserControllerProvider.get(), mNavigatorProvider.get(), mNavigationBarColorControllerProvider.get());
  }

  public static UiKitGuideControllerImpl_Factory create(
      Provider<View> mContentViewProvider, Provider<ActivityCallbacksProvider> mLifecycleProvider,
      Provider<Rocket> mRocketProvider, Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<UserController> mUserControllerProvider, Provider<Navigator> mNavigatorProvider,
      Provider<NavigationBarColorController> mNavigationBarColorControllerProvider) {
    return new UiKitGuideControllerImpl_Factory(mContentViewProvider, mLifecycleProvider, mRocketProvider, mPreferencesManagerProvider, mUserControllerProvider, mNavigatorProvider, mNavigationBarColorControllerProvider);
  }

  /**
   * Can be called directly with concrete values, bypassing the providers; the seven arguments go
   * straight to the constructor in the same order.
   */
  public static UiKitGuideControllerImpl newInstance(View contentView,
      ActivityCallbacksProvider lifecycleProvider, Rocket rocket,
      PreferencesManager preferencesManager, UserController userController, Navigator navigator,
      NavigationBarColorController navigationBarColorController) {
    return new UiKitGuideControllerImpl(contentView, lifecycleProvider, rocket, preferencesManager, userController, navigator, navigationBarColorController);
  }
}
