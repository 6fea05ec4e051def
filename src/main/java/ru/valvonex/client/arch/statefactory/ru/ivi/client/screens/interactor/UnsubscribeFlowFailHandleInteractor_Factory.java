/*
 * Builds an UnsubscribeFlowFailHandleInteractor from a Navigator and a StringResourceWrapper held
 * as Dagger Providers. GetSvpkInteractor_Factory in this package takes this interactor as one of
 * its arguments.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnsubscribeFlowFailHandleInteractor_Factory implements Factory<UnsubscribeFlowFailHandleInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public UnsubscribeFlowFailHandleInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public UnsubscribeFlowFailHandleInteractor get() {
    // Both values are fetched at call time, navigator first, and a new instance is returned each
    // time.
    return new UnsubscribeFlowFailHandleInteractor(navigatorProvider.get(), stringsProvider.get());
  }
}
