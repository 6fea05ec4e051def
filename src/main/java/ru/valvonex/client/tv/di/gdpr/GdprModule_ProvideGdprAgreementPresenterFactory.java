/*
 * Serves the GdprAgreementPresenterImpl from its provider as the GDPR agreement presenter binding.
 * On each get() call it resolves the presenter, checks that both the stored module and the
 * presenter are not null, and returns the presenter unchanged.
 */
package ru.valvonex.client.tv.di.gdpr;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.appcore.IviAppLogger;
import ru.valvonex.client.tv.presentation.presenter.gdpr.GdprAgreementPresenterImpl;

public final class GdprModule_ProvideGdprAgreementPresenterFactory implements Provider {
  /**
   * Its type is IviAppLogger, and get() only checks it for null and uses it for nothing else.
   */
  public final IviAppLogger module;

  public final Provider<GdprAgreementPresenterImpl> presenterProvider;

  public GdprModule_ProvideGdprAgreementPresenterFactory(IviAppLogger module,
      Provider<GdprAgreementPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final Object get() {
    IviAppLogger module = this.module;
    GdprAgreementPresenterImpl presenter = presenterProvider.get();
    // The presenter is resolved before this check runs, so a null module throws only after the
    // presenter provider has already been invoked.
    Objects.requireNonNull(module);
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
