/*
 * Creates a PopupSettingsSavedNavigationInteractor around a Navigator taken from the injected
 * provider. The navigator is requested only when get runs, not at construction, and every get call
 * builds a new interactor. CloseCurrentScreenByTimeoutInteractor in the same package takes this
 * type as its only dependency.
 */
package ru.valvonex.client.screensimpl.screenpopupsettingssaved.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupSettingsSavedNavigationInteractor_Factory implements Factory<PopupSettingsSavedNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public PopupSettingsSavedNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PopupSettingsSavedNavigationInteractor get() {
    return new PopupSettingsSavedNavigationInteractor(navigatorProvider.get());
  }
}
