/*
 * Assembles a PlatformPlayerScreenControllerDelegate from seventeen providers covering screen
 * results, subscriptions, strings, preferences, user and segment state, A/B tests, navigation, the
 * Android context and activity, play-next control, Rocket, bundle-argument linking, performance
 * measurement, an AliveRunner and sound. create stores them unchanged. get() resolves sixteen of
 * them at once, wraps the bundle-argument linker provider in a lazy holder, and passes all
 * seventeen values to the delegate constructor in field order. No built delegate is kept, so each
 * get() yields a separate object.
 */
package ru.valvonex.client.screensimpl.player;

import android.app.Activity;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserSegmentController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.VhsPlayNextController;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.preference.PreferencesManager;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.storage.BundleArgsLinker;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.soundmanager.SoundManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlatformPlayerScreenControllerDelegate_Factory implements Factory {
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<UserSegmentController> userSegmentControllerProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Context and Activity are bound separately. Because an Activity is itself a Context, mixing up
   * these two providers would still compile but would hand the delegate the wrong object.
   */
  public final Provider<Context> contextProvider;

  public final Provider<Activity> activityProvider;

  public final Provider<VhsPlayNextController> vhsPlayNextControllerProvider;

  public final Provider<Rocket> rocketProvider;

  /**
   * Unlike the other providers, this one is never asked for a value inside get(). It is only
   * wrapped, so creating the linker is put off until the delegate first uses it.
   */
  public final Provider<BundleArgsLinker> bundleArgsLinkerProvider;

  public final Provider<PerformanceMeter> performanceMeterProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<SoundManager> soundManagerProvider;

  /**
   * Private, so the only way in is create. The parameter order here is the order get() later
   * follows when calling the delegate's constructor.
   */
  private PlatformPlayerScreenControllerDelegate_Factory(
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UserController> userControllerProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<UserSegmentController> userSegmentControllerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<VhsPlayNextController> vhsPlayNextControllerProvider,
      Provider<Rocket> rocketProvider,
      Provider<BundleArgsLinker> bundleArgsLinkerProvider,
      Provider<PerformanceMeter> performanceMeterProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<SoundManager> soundManagerProvider) {
    this.screenResultProvider = screenResultProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.stringsProvider = stringsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userControllerProvider = userControllerProvider;
    this.versionProvider = versionProvider;
    this.userSegmentControllerProvider = userSegmentControllerProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.vhsPlayNextControllerProvider = vhsPlayNextControllerProvider;
    this.rocketProvider = rocketProvider;
    this.bundleArgsLinkerProvider = bundleArgsLinkerProvider;
    this.performanceMeterProvider = performanceMeterProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  @Override
  public final Object get() {
    // Every provider except the bundle-argument linker is called exactly once per get(), top to
    // bottom, so a slow or throwing provider delays or aborts the whole delegate. DoubleCheck.lazy
    // returns a Lazy that calls the wrapped provider on its first get() and returns the cached
    // result afterwards, with locking so concurrent first calls still see one instance. For
    // example, if the delegate calls the lazy three times, bundleArgsLinkerProvider.get() runs
    // once.
    return new PlatformPlayerScreenControllerDelegate(
        screenResultProvider.get(),
        subscriptionControllerProvider.get(),
        stringsProvider.get(),
        preferencesManagerProvider.get(),
        userControllerProvider.get(),
        versionProvider.get(),
        userSegmentControllerProvider.get(),
        abTestsManagerProvider.get(),
        navigatorProvider.get(),
        contextProvider.get(),
        activityProvider.get(),
        vhsPlayNextControllerProvider.get(),
        rocketProvider.get(),
        DoubleCheck.lazy(bundleArgsLinkerProvider),
        performanceMeterProvider.get(),
        aliveRunnerProvider.get(),
        soundManagerProvider.get());
  }

  /**
   * Takes the same seventeen providers as the constructor and forwards them unchanged. Callers
   * must keep the argument order, since only the parameter types guard it, and the
   * Context/Activity pair is not guarded even by those.
   */
  public static PlatformPlayerScreenControllerDelegate_Factory create(
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UserController> userControllerProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<UserSegmentController> userSegmentControllerProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<VhsPlayNextController> vhsPlayNextControllerProvider,
      Provider<Rocket> rocketProvider,
      Provider<BundleArgsLinker> bundleArgsLinkerProvider,
      Provider<PerformanceMeter> performanceMeterProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new PlatformPlayerScreenControllerDelegate_Factory(
        screenResultProvider,
        subscriptionControllerProvider,
        stringsProvider,
        preferencesManagerProvider,
        userControllerProvider,
        versionProvider,
        userSegmentControllerProvider,
        abTestsManagerProvider,
        navigatorProvider,
        contextProvider,
        activityProvider,
        vhsPlayNextControllerProvider,
        rocketProvider,
        bundleArgsLinkerProvider,
        performanceMeterProvider,
        aliveRunnerProvider,
        soundManagerProvider);
  }
}
