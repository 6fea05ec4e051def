/*
 * Dagger factory that assembles an InAppUpdateController from nine dependencies, each held as a
 * provider and resolved only inside get(): the in-app updater, the informer controller, the
 * Activity, the activity callbacks provider, string resources, preferences, the Rocket, the
 * AliveRunner and the Navigator.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.InAppUpdater;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppUpdateController_Factory implements Factory<InAppUpdateController> {
  public final Provider<InAppUpdater> mInAppUpdaterProvider;

  public final Provider<UiKitInformerController> mInformerControllerProvider;

  public final Provider<Activity> mActivityProvider;

  // Unlike the other fields it has no m prefix; it supplies the ActivityCallbacksProvider that is
  // passed fourth to the constructor.
  public final Provider<ActivityCallbacksProvider> activityLifecycleProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  // Each parameter is stored in the field of the same name; building the factory calls none of the
  // providers.
  public InAppUpdateController_Factory(Provider<InAppUpdater> mInAppUpdaterProvider,
      Provider<UiKitInformerController> mInformerControllerProvider,
      Provider<Activity> mActivityProvider,
      Provider<ActivityCallbacksProvider> activityLifecycleProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<Rocket> mRocketProvider, Provider<AliveRunner> mAliveRunnerProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mInAppUpdaterProvider = mInAppUpdaterProvider;
    this.mInformerControllerProvider = mInformerControllerProvider;
    this.mActivityProvider = mActivityProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mRocketProvider = mRocketProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public InAppUpdateController get() {
    // The argument order is positional and must mirror InAppUpdateController's constructor.
    // Because the nine types all differ, a swapped pair fails to compile, but adding a dependency
    // means updating the field, the constructor and this call together. Each call yields a new
    // controller whose dependencies are resolved at that moment.
    return new InAppUpdateController(mInAppUpdaterProvider.get(), mInformerControllerProvider.get(), mActivityProvider.get(), activityLifecycleProvider.get(), mStringResourceWrapperProvider.get(), mPreferencesManagerProvider.get(), mRocketProvider.get(), mAliveRunnerProvider.get(), mNavigatorProvider.get());
  }
}
