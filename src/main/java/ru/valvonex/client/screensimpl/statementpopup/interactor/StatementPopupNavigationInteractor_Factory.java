/*
 * Builds StatementPopupNavigationInteractor instances by taking a Navigator from the stored
 * provider and handing it to the interactor's constructor.
 */
package ru.valvonex.client.screensimpl.statementpopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StatementPopupNavigationInteractor_Factory implements Factory<StatementPopupNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public StatementPopupNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public StatementPopupNavigationInteractor get() {
    // Nothing is cached here: every get() asks the provider for a Navigator and constructs a new
    // interactor around it.
    return new StatementPopupNavigationInteractor(navigatorProvider.get());
  }
}
