/*
 * Adapts CardBillingModule.provideCardBillingPresenter to Dagger's Factory. get fetches a
 * CardBillingPresenterImpl from its provider and passes it through the module, which returns it
 * typed as the CardBillingPresenter interface. The static helper also rejects a null result from
 * the module method.
 */
package ru.valvonex.client.tv.di.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.billing.CardBillingPresenter;
import ru.valvonex.client.tv.presentation.presenter.billing.CardBillingPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardBillingModule_ProvideCardBillingPresenterFactory implements Factory<CardBillingPresenter> {
  private final CardBillingModule module;

  private final Provider<CardBillingPresenterImpl> cardBillingPresenterProvider;

  public CardBillingModule_ProvideCardBillingPresenterFactory(CardBillingModule module,
      Provider<CardBillingPresenterImpl> cardBillingPresenterProvider) {
    this.module = module;
    this.cardBillingPresenterProvider = cardBillingPresenterProvider;
  }

  @Override
  public CardBillingPresenter get() {
    // The implementation provider runs first on every call. Whether the instance is shared depends
    // on that provider, not on this factory.
    return provideCardBillingPresenter(module, cardBillingPresenterProvider.get());
  }

  public static CardBillingModule_ProvideCardBillingPresenterFactory create(
      CardBillingModule module, Provider<CardBillingPresenterImpl> cardBillingPresenterProvider) {
    return new CardBillingModule_ProvideCardBillingPresenterFactory(module, cardBillingPresenterProvider);
  }

  public static CardBillingPresenter provideCardBillingPresenter(CardBillingModule instance,
      CardBillingPresenterImpl cardBillingPresenter) {
    // checkNotNullFromProvides throws if the module returns null, because this binding is not
    // marked @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideCardBillingPresenter(cardBillingPresenter));
  }
}
