/*
 * Dagger factory that builds UiKitInformerControllerImpl from six providers. get() reads one value
 * from each provider, in constructor parameter order, and passes them to newInstance, which calls
 * the constructor. The factory keeps no instance, so every get() makes a new controller, and each
 * new controller registers its own listeners.
 */
package ru.valvonex.client.activity;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UiKitInformerControllerImpl_Factory implements Factory<UiKitInformerControllerImpl> {
  public final Provider<View> contentViewProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  /**
   * Supplies the constructor's lifecycleProvider argument, even though the field has a different
   * name.
   */
  public final Provider<ActivityCallbacksProvider> activityLifecycleProvider;

  public final Provider<ActivityCleaner> activityCleanerProvider;

  public UiKitInformerControllerImpl_Factory(Provider<View> contentViewProvider,
      Provider<Navigator> navigatorProvider, Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<ActivityCallbacksProvider> activityLifecycleProvider,
      Provider<ActivityCleaner> activityCleanerProvider) {
    this.contentViewProvider = contentViewProvider;
    this.navigatorProvider = navigatorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityCleanerProvider = activityCleanerProvider;
  }

  @Override
  public UiKitInformerControllerImpl get() {
    // Asks each of the six providers once per call, in the same order as the constructor's
    // parameters.
    return newInstance(contentViewProvider.get(), navigatorProvider.get(), appStatesGraphProvider.get(), aliveRunnerProvider.get(), activityLifecycleProvider.get(), activityCleanerProvider.get());
  }

  /**
   * Static entry point that takes ready values instead of providers, for callers that already hold
   * the dependencies.
   */
  public static UiKitInformerControllerImpl newInstance(View contentView, Navigator navigator,
      AppStatesGraph appStatesGraph, AliveRunner aliveRunner,
      ActivityCallbacksProvider lifecycleProvider, ActivityCleaner activityCleaner) {
    return new UiKitInformerControllerImpl(contentView, navigator, appStatesGraph, aliveRunner, lifecycleProvider, activityCleaner);
  }
}
