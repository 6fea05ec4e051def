/*
 * Creates a CloseCurrentScreenByTimeoutInteractor whose single dependency is a
 * PopupSettingsSavedNavigationInteractor. That dependency is taken from whatever provider the
 * injection graph binds to that type. The provider is consulted only inside get, once per call,
 * and each call wraps the result in a new interactor.
 */
package ru.valvonex.client.screensimpl.screenpopupsettingssaved.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloseCurrentScreenByTimeoutInteractor_Factory implements Factory<CloseCurrentScreenByTimeoutInteractor> {
  public final Provider<PopupSettingsSavedNavigationInteractor> mNavigationInteractorProvider;

  public CloseCurrentScreenByTimeoutInteractor_Factory(
      Provider<PopupSettingsSavedNavigationInteractor> mNavigationInteractorProvider) {
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
  }

  @Override
  public CloseCurrentScreenByTimeoutInteractor get() {
    return new CloseCurrentScreenByTimeoutInteractor(mNavigationInteractorProvider.get());
  }
}
