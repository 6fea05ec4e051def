/*
 * Builds a PlayChangeSubscriptionInteractor for Dagger from four providers: string resources, the
 * product-id lookup, the PlayPurchaser and the purchase-token lookup. The constructor only stores
 * them and resolves nothing. The built interactor later relies on the purchase-token lookup to
 * find the owned subscription's token before it starts the pay step.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayChangeSubscriptionInteractor_Factory implements Factory<PlayChangeSubscriptionInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PlayProductIdBySkuInteractor> playProductIdBySkuInteractorProvider;

  public final Provider<PlayPurchaser> playPurchaserProvider;

  public final Provider<PlayPurchaseTokenBySkuInteractor> playPurchaseTokenBySkuInteractorProvider;

  public PlayChangeSubscriptionInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<PlayProductIdBySkuInteractor> playProductIdBySkuInteractorProvider,
      Provider<PlayPurchaser> playPurchaserProvider,
      Provider<PlayPurchaseTokenBySkuInteractor> playPurchaseTokenBySkuInteractorProvider) {
    this.stringsProvider = stringsProvider;
    this.playProductIdBySkuInteractorProvider = playProductIdBySkuInteractorProvider;
    this.playPurchaserProvider = playPurchaserProvider;
    this.playPurchaseTokenBySkuInteractorProvider = playPurchaseTokenBySkuInteractorProvider;
  }

  /**
   * Resolves all four providers on every call, in constructor-parameter order, and returns a new
   * interactor. The four types are distinct, so an argument out of place would not compile. A
   * provider that throws aborts the call before construction.
   */
  @Override
  public PlayChangeSubscriptionInteractor get() {

    StringResourceWrapper stringsProvider = this.stringsProvider.get();

    PlayProductIdBySkuInteractor playProductIdBySkuInteractorProvider = this.playProductIdBySkuInteractorProvider.get();

    PlayPurchaser playPurchaserProvider = this.playPurchaserProvider.get();

    PlayPurchaseTokenBySkuInteractor playPurchaseTokenBySkuInteractorProvider = this.playPurchaseTokenBySkuInteractorProvider.get();
    return new PlayChangeSubscriptionInteractor(stringsProvider, playProductIdBySkuInteractorProvider, playPurchaserProvider, playPurchaseTokenBySkuInteractorProvider);
  }
}
