/*
 * Dagger factory for BlacklistController that stores a CaptchaProvider provider and a Navigator
 * provider and resolves both only in get().
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlacklistController_Factory implements Factory<BlacklistController> {
  public final Provider<CaptchaProvider> mCaptchaProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public BlacklistController_Factory(Provider<CaptchaProvider> mCaptchaProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mCaptchaProvider = mCaptchaProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  /**
   * The captcha source comes first and the navigator second, and each call creates a new
   * controller.
   */
  @Override
  public BlacklistController get() {
    return new BlacklistController(mCaptchaProvider.get(), mNavigatorProvider.get());
  }
}
