/*
 * Supplies MetaRatingItemStateInteractor objects, which take no constructor arguments. Because the
 * factory is stateless, create() hands out one shared factory.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetaRatingItemStateInteractor_Factory implements Factory<MetaRatingItemStateInteractor> {
  @Override
  public MetaRatingItemStateInteractor get() {
    return new MetaRatingItemStateInteractor();
  }

  public static MetaRatingItemStateInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initialises this holder class on first access, so INSTANCE is built once, on the first
   * create() call.
   */
  public static final class InstanceHolder {
    public static final MetaRatingItemStateInteractor_Factory INSTANCE = new MetaRatingItemStateInteractor_Factory();

    private InstanceHolder() {}
  }
}
