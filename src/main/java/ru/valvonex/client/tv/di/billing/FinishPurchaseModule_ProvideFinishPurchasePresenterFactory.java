/*
 * Builds the FinishPurchasePresenter binding. Each get() first obtains a
 * FinishPurchasePresenterImpl from the injected provider, then hands it to the module's provider
 * method, which returns it as the interface type. The result is null-checked, so a null from the
 * module fails at once instead of being injected.
 */
package ru.valvonex.client.tv.di.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.billing.FinishPurchasePresenter;
import ru.valvonex.client.tv.presentation.presenter.billing.FinishPurchasePresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinishPurchaseModule_ProvideFinishPurchasePresenterFactory implements Factory<FinishPurchasePresenter> {
  private final FinishPurchaseModule module;

  // This provider is resolved on each get() rather than at construction, so the implementation and
  // its own dependencies are built only when a presenter is requested.
  private final Provider<FinishPurchasePresenterImpl> presenterProvider;

  public FinishPurchaseModule_ProvideFinishPurchasePresenterFactory(FinishPurchaseModule module,
      Provider<FinishPurchasePresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FinishPurchasePresenter get() {
    return provideFinishPurchasePresenter(module, presenterProvider.get());
  }

  public static FinishPurchaseModule_ProvideFinishPurchasePresenterFactory create(
      FinishPurchaseModule module, Provider<FinishPurchasePresenterImpl> presenterProvider) {
    return new FinishPurchaseModule_ProvideFinishPurchasePresenterFactory(module, presenterProvider);
  }

  // The module method can be called here with an already-built implementation, skipping the
  // provider. checkNotNullFromProvides throws NullPointerException if the module returns null.
  public static FinishPurchasePresenter provideFinishPurchasePresenter(FinishPurchaseModule instance,
      FinishPurchasePresenterImpl presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideFinishPurchasePresenter(presenter));
  }
}
