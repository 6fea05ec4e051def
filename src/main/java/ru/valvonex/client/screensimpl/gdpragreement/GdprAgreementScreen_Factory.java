/*
 * Supplies GdprAgreementScreen objects via Dagger's Factory interface; with no constructor
 * dependencies, the factory has no instance fields and get() returns a new screen on each call.
 */
package ru.valvonex.client.screensimpl.gdpragreement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class GdprAgreementScreen_Factory implements Factory<GdprAgreementScreen> {
  @Override
  public GdprAgreementScreen get() {
    return new GdprAgreementScreen();
  }

  public static final class InstanceHolder {
    private static final GdprAgreementScreen_Factory INSTANCE = new GdprAgreementScreen_Factory();

    private InstanceHolder() {}
  }
}
