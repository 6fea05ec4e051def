/*
 * Builds a new AddCertificateCardPresenterImpl on each get() call from five providers. These
 * supply navigation, screen results, strings, the billing repository and a
 * VersionInfoProvider.Runner, which is held in the field mVersionInfoProvider. The providers are
 * stored as given and called only inside get().
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.card;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

public final class AddCertificateCardPresenterImpl_Factory implements Provider<AddCertificateCardPresenterImpl> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<ScreenResultProvider> mResultProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public AddCertificateCardPresenterImpl_Factory(Provider<Navigator> mNavigatorProvider, Provider<ScreenResultProvider> mResultProvider, Provider<StringResourceWrapper> mStringsProvider, Provider<BillingRepository> mBillingRepositoryProvider, Provider<VersionInfoProvider.Runner> mVersionInfoProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mResultProvider = mResultProvider;
    this.mStringsProvider = mStringsProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
  }

  @Override
  public final AddCertificateCardPresenterImpl get() {
    // The dependencies are resolved in constructor order. mVersionInfoProvider supplies the Runner
    // passed as the last argument.
    return new AddCertificateCardPresenterImpl(mNavigatorProvider.get(), mResultProvider.get(), mStringsProvider.get(), mBillingRepositoryProvider.get(), mVersionInfoProvider.get());
  }
}
