/*
 * A Dagger factory that wraps the CastMessageHelper from its one provider in a new
 * CastMessageControllerImpl on each get().
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.CastMessageHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CastMessageControllerImpl_Factory implements Factory<CastMessageControllerImpl> {
  public final Provider<CastMessageHelper> castMessageHelperProvider;

  private CastMessageControllerImpl_Factory(
      Provider<CastMessageHelper> castMessageHelperProvider) {
    this.castMessageHelperProvider = castMessageHelperProvider;
  }

  @Override
  public CastMessageControllerImpl get() {
    // The provider is consulted per call, so repeated get() calls yield distinct controllers. They
    // may or may not share the helper, depending on the provider's binding.
    return new CastMessageControllerImpl(castMessageHelperProvider.get());
  }

  public static CastMessageControllerImpl_Factory create(
      Provider<CastMessageHelper> castMessageHelperProvider) {
    return new CastMessageControllerImpl_Factory(castMessageHelperProvider);
  }
}
