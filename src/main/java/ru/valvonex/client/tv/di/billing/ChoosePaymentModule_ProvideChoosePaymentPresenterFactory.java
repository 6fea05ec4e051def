/*
 * Binds ChoosePaymentPresenter through ChoosePaymentModule. get obtains a
 * ChoosePaymentPresenterImpl from its provider and passes it through the module method, which
 * returns the same object as the interface type.
 */
package ru.valvonex.client.tv.di.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.billing.ChoosePaymentPresenter;
import ru.valvonex.client.tv.presentation.presenter.billing.ChoosePaymentPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChoosePaymentModule_ProvideChoosePaymentPresenterFactory implements Factory<ChoosePaymentPresenter> {
  private final ChoosePaymentModule module;

  private final Provider<ChoosePaymentPresenterImpl> choosePaymentPresenterProvider;

  public ChoosePaymentModule_ProvideChoosePaymentPresenterFactory(ChoosePaymentModule module,
      Provider<ChoosePaymentPresenterImpl> choosePaymentPresenterProvider) {
    this.module = module;
    this.choosePaymentPresenterProvider = choosePaymentPresenterProvider;
  }

  @Override
  public ChoosePaymentPresenter get() {
    // The implementation provider is called on every get. This factory adds no caching, so any
    // scoping is applied outside it.
    return provideChoosePaymentPresenter(module, choosePaymentPresenterProvider.get());
  }

  public static ChoosePaymentModule_ProvideChoosePaymentPresenterFactory create(
      ChoosePaymentModule module,
      Provider<ChoosePaymentPresenterImpl> choosePaymentPresenterProvider) {
    // Does the same as calling the constructor with the module and the implementation provider.
    return new ChoosePaymentModule_ProvideChoosePaymentPresenterFactory(module, choosePaymentPresenterProvider);
  }

  public static ChoosePaymentPresenter provideChoosePaymentPresenter(ChoosePaymentModule instance,
      ChoosePaymentPresenterImpl choosePaymentPresenter) {
    // Because the binding lacks @Nullable, checkNotNullFromProvides throws if the module method
    // ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChoosePaymentPresenter(choosePaymentPresenter));
  }
}
