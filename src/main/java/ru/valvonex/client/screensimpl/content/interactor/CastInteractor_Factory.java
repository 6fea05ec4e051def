/*
 * Dagger factory for CastInteractor. Because the interactor's constructor registers itself with
 * the helper, each get() call, which always builds a new instance, adds that instance as a
 * device-events listener on the helper supplied by the provider.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.CastUiSdkHelper;

@DaggerGenerated
public final class CastInteractor_Factory implements Factory<CastInteractor> {
  public final Provider<CastUiSdkHelper> castUiSdkHelperProvider;

  public CastInteractor_Factory(Provider<CastUiSdkHelper> castUiSdkHelperProvider) {
    this.castUiSdkHelperProvider = castUiSdkHelperProvider;
  }

  @Override
  public CastInteractor get() {
    return newInstance(castUiSdkHelperProvider.get());
  }

  public static CastInteractor_Factory create(Provider<CastUiSdkHelper> castUiSdkHelperProvider) {
    return new CastInteractor_Factory(castUiSdkHelperProvider);
  }

  /**
   * Builds the interactor from a helper the caller already holds, bypassing the provider.
   */
  public static CastInteractor newInstance(CastUiSdkHelper castUiSdkHelper) {
    return new CastInteractor(castUiSdkHelper);
  }
}
