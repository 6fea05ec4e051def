/*
 * Builds a GetSvpkInteractor from a Navigator, a SuperVpkController and an
 * UnsubscribeFlowFailHandleInteractor, the last being the type that
 * UnsubscribeFlowFailHandleInteractor_Factory in this package builds from its own navigator and
 * strings providers. All three values are fetched only when get() runs.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSvpkInteractor_Factory implements Factory<GetSvpkInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  public final Provider<UnsubscribeFlowFailHandleInteractor> unsubscribeFlowFailHandleInteractorProvider;

  public GetSvpkInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<SuperVpkController> superVpkControllerProvider,
      Provider<UnsubscribeFlowFailHandleInteractor> unsubscribeFlowFailHandleInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
    this.unsubscribeFlowFailHandleInteractorProvider = unsubscribeFlowFailHandleInteractorProvider;
  }

  @Override
  public GetSvpkInteractor get() {
    // The providers are queried in argument order, and if one throws, no interactor is built and
    // the later providers are skipped.
    return new GetSvpkInteractor(navigatorProvider.get(), superVpkControllerProvider.get(), unsubscribeFlowFailHandleInteractorProvider.get());
  }
}
