/*
 * Dagger factory for CertificateActivationResultScreen that needs no dependencies and holds no
 * state. Every get() call constructs a fresh screen, so this factory never hands out a shared
 * instance.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificateActivationResultScreen_Factory implements Factory<CertificateActivationResultScreen> {
  @Override
  public final CertificateActivationResultScreen get() {
    return new CertificateActivationResultScreen();
  }

  public static final class InstanceHolder {
    static {
      new CertificateActivationResultScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
