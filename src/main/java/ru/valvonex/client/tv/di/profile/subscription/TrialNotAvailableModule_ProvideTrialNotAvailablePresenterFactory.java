/*
 * Hands the Dagger graph a TrialNotAvailablePresenter by taking a TrialNotAvailablePresenterImpl
 * from a provider and passing it through the module's provides method. get() and the static helper
 * share one path. The helper takes the module and an already built implementation, so it can also
 * be called directly without a provider.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.subscription.TrialNotAvailablePresenter;
import ru.valvonex.client.tv.presentation.presenter.subscription.TrialNotAvailablePresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrialNotAvailableModule_ProvideTrialNotAvailablePresenterFactory implements Factory<TrialNotAvailablePresenter> {
  private final TrialNotAvailableModule module;

  private final Provider<TrialNotAvailablePresenterImpl> presenterProvider;

  public TrialNotAvailableModule_ProvideTrialNotAvailablePresenterFactory(
      TrialNotAvailableModule module,
      Provider<TrialNotAvailablePresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TrialNotAvailablePresenter get() {
    // The provider is asked again on every call, so whether the same implementation comes back
    // depends on how that provider is bound.
    return provideTrialNotAvailablePresenter(module, presenterProvider.get());
  }

  public static TrialNotAvailableModule_ProvideTrialNotAvailablePresenterFactory create(
      TrialNotAvailableModule module,
      Provider<TrialNotAvailablePresenterImpl> presenterProvider) {
    return new TrialNotAvailableModule_ProvideTrialNotAvailablePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link TrialNotAvailableModule#provideTrialNotAvailablePresenter(TrialNotAvailablePresenterImpl)}. */
  public static TrialNotAvailablePresenter provideTrialNotAvailablePresenter(
      TrialNotAvailableModule instance,
      TrialNotAvailablePresenterImpl presenter) {
    // If the module method returns null, this throws a NullPointerException instead of handing
    // null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTrialNotAvailablePresenter(presenter));
  }
}
