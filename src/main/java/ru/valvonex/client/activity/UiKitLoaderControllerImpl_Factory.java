/*
 * Dagger factory for UiKitLoaderControllerImpl that holds four providers: the content view, the
 * navigator, the activity lifecycle provider and the navigation bar color controller. get() reads
 * each one once, in parameter order, and passes the results to newInstance, so every call builds a
 * new controller.
 */
package ru.valvonex.client.activity;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UiKitLoaderControllerImpl_Factory implements Factory<UiKitLoaderControllerImpl> {
  public final Provider<View> mContentViewProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<ActivityCallbacksProvider> mLifecycleProvider;

  /**
   * NavigationBarColorController needs no import because it sits in this same package.
   */
  public final Provider<NavigationBarColorController> mNavigationBarColorControllerProvider;

  public UiKitLoaderControllerImpl_Factory(Provider<View> mContentViewProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ActivityCallbacksProvider> mLifecycleProvider,
      Provider<NavigationBarColorController> mNavigationBarColorControllerProvider) {
    this.mContentViewProvider = mContentViewProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mLifecycleProvider = mLifecycleProvider;
    this.mNavigationBarColorControllerProvider = mNavigationBarColorControllerProvider;
  }

  @Override
  public UiKitLoaderControllerImpl get() {
    return newInstance(mContentViewProvider.get(), mNavigatorProvider.get(), mLifecycleProvider.get(), mNavigationBarColorControllerProvider.get());
  }

  public static UiKitLoaderControllerImpl newInstance(View mContentView, Navigator mNavigator,
      ActivityCallbacksProvider mLifecycleProvider,
      NavigationBarColorController mNavigationBarColorController) {
    // Forwards the four values to the constructor unchanged, in the order received.
    return new UiKitLoaderControllerImpl(mContentView, mNavigator, mLifecycleProvider, mNavigationBarColorController);
  }
}
