/*
 * Dagger factory that hands out a new mapper on every get() while one factory instance is shared
 * by all callers.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.mapper;

import dagger.internal.Factory;

public final class CertificateModelDataMapper_Factory implements Factory<CertificateModelDataMapper> {
  private static final CertificateModelDataMapper_Factory INSTANCE = new CertificateModelDataMapper_Factory();

  @Override
  public CertificateModelDataMapper get() {
    return new CertificateModelDataMapper();
  }

  /**
   * Always returns the same stateless factory.
   */
  public static CertificateModelDataMapper_Factory create() {
    return INSTANCE;
  }
}
