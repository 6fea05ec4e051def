/*
 * Builds a new ActivateCertificateUseCase on every get() call. The constructor only stores the
 * billing and content repository providers. They are resolved when get() runs, so the repositories
 * are looked up lazily and each call may get whatever instances those providers hand out.
 */
package ru.valvonex.client.tv.domain.usecase.certificate;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class ActivateCertificateUseCase_Factory implements Provider<ActivateCertificateUseCase> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<ContentRepository> mContentRepositoryProvider;

  public ActivateCertificateUseCase_Factory(Provider<BillingRepository> mBillingRepositoryProvider, Provider<ContentRepository> mContentRepositoryProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mContentRepositoryProvider = mContentRepositoryProvider;
  }

  @Override
  public final ActivateCertificateUseCase get() {
    // The billing repository is resolved before the content repository, matching the use case's
    // parameter order.
    return new ActivateCertificateUseCase(mBillingRepositoryProvider.get(), mContentRepositoryProvider.get());
  }
}
