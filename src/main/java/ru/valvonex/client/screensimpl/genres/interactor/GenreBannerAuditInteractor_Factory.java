/*
 * Supplies GenreBannerAuditInteractor objects for dependency injection. The interactor takes no
 * constructor arguments, so the factory keeps no state, and one shared factory instance can serve
 * every caller.
 */
package ru.valvonex.client.screensimpl.genres.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GenreBannerAuditInteractor_Factory implements Factory<GenreBannerAuditInteractor> {
  @Override
  public GenreBannerAuditInteractor get() {
    // Each call builds a fresh interactor; the factory itself caches nothing.
    return new GenreBannerAuditInteractor();
  }

  public static GenreBannerAuditInteractor_Factory create() {
    // Returns the one holder-held factory; the JVM creates it when InstanceHolder is first
    // initialized.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final GenreBannerAuditInteractor_Factory INSTANCE = new GenreBannerAuditInteractor_Factory();

    private InstanceHolder() {}
  }
}
