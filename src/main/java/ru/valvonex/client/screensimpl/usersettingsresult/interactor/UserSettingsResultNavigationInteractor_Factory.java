/*
 * Builds UserSettingsResultNavigationInteractor objects for Dagger. The Navigator provider is
 * stored at construction and queried only inside get(). Each call therefore produces a new
 * interactor wired to whatever Navigator the provider returns at that time.
 */
package ru.valvonex.client.screensimpl.usersettingsresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSettingsResultNavigationInteractor_Factory implements Factory<UserSettingsResultNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public UserSettingsResultNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UserSettingsResultNavigationInteractor get() {
    return new UserSettingsResultNavigationInteractor(navigatorProvider.get());
  }
}
