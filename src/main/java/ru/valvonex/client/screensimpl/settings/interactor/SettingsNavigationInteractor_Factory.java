/*
 * Supplies SettingsNavigationInteractor instances, each built from a single Navigator taken from
 * the stored provider when get() is called. No Navigator is resolved at construction time, and
 * every get() creates a new interactor.
 */
package ru.valvonex.client.screensimpl.settings.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsNavigationInteractor_Factory implements Factory<SettingsNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public SettingsNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SettingsNavigationInteractor get() {
    return new SettingsNavigationInteractor(navigatorProvider.get());
  }
}
