/*
 * Supplies PromoShieldsItemStateInteractor objects, which need no dependencies. create() returns
 * one shared stateless factory instead of a new one.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoShieldsItemStateInteractor_Factory implements Factory<PromoShieldsItemStateInteractor> {
  @Override
  public PromoShieldsItemStateInteractor get() {
    // Even though the factory is shared, every get() call still builds a separate
    // PromoShieldsItemStateInteractor rather than reusing a previous one.
    return new PromoShieldsItemStateInteractor();
  }

  public static PromoShieldsItemStateInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final PromoShieldsItemStateInteractor_Factory INSTANCE = new PromoShieldsItemStateInteractor_Factory();

    private InstanceHolder() {}
  }
}
