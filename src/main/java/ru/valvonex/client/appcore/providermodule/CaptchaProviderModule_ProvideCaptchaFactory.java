/*
 * Dagger factory that obtains a CaptchaProvider by calling the module's provideCaptcha with a
 * PreferencesManager taken from its provider on each get(). The static create overloads accept
 * either javax.inject or Dagger providers and adapt the former. The static provideCaptcha does the
 * module call plus a null check, so get() and any direct caller share that one path.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.CaptchaProvider;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CaptchaProviderModule_ProvideCaptchaFactory implements Factory<CaptchaProvider> {
  private final CaptchaProviderModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public CaptchaProviderModule_ProvideCaptchaFactory(CaptchaProviderModule module, Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public CaptchaProvider get() {
    return provideCaptcha(module, preferencesManagerProvider.get());
  }

  public static CaptchaProviderModule_ProvideCaptchaFactory create(CaptchaProviderModule module, javax.inject.Provider<PreferencesManager> preferencesManagerProvider) {
    // Wraps the javax.inject provider so that the constructor, which takes only the Dagger
    // provider type, can store it.
    return new CaptchaProviderModule_ProvideCaptchaFactory(module, Providers.asDaggerProvider(preferencesManagerProvider));
  }

  public static CaptchaProviderModule_ProvideCaptchaFactory create(CaptchaProviderModule module, Provider<PreferencesManager> preferencesManagerProvider) {
    return new CaptchaProviderModule_ProvideCaptchaFactory(module, preferencesManagerProvider);
  }

  public static CaptchaProvider provideCaptcha(CaptchaProviderModule module, PreferencesManager preferencesManager) {
    CaptchaProvider captchaProvider = module.provideCaptcha(preferencesManager);
    // A null returned by the module method fails here with an exception instead of reaching the
    // object graph.
    Preconditions.checkNotNullFromProvides(captchaProvider);
    return captchaProvider;
  }
}
