/*
 * Supplies BlacklistInitializer objects to the Dagger graph. get() asks each of the three
 * providers for its current value and passes the values to the constructor in the order
 * controller, activity cleaner, captcha provider. Each call makes a new BlacklistInitializer, and
 * any reuse of one comes from whatever wraps this factory.
 */
package ru.valvonex.client.appcore.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.client.appcore.entity.BlacklistController;
import ru.valvonex.client.appcore.entity.CaptchaProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class BlacklistInitializer_Factory implements Factory<BlacklistInitializer> {
  /**
   * The providers are stored as given and queried only inside get(), so creating the factory pulls
   * no dependency.
   */
  public final Provider<BlacklistController> blacklistControllerProvider;

  public final Provider<ActivityCleaner> activityCleanerProvider;

  public final Provider<CaptchaProvider> captchaProvider;

  public BlacklistInitializer_Factory(
      Provider<BlacklistController> blacklistControllerProvider,
      Provider<ActivityCleaner> activityCleanerProvider,
      Provider<CaptchaProvider> captchaProvider) {
    this.blacklistControllerProvider = blacklistControllerProvider;
    this.activityCleanerProvider = activityCleanerProvider;
    this.captchaProvider = captchaProvider;
  }

  @Override
  public BlacklistInitializer get() {
    return new BlacklistInitializer(
        blacklistControllerProvider.get(),
        activityCleanerProvider.get(),
        captchaProvider.get());
  }
}
