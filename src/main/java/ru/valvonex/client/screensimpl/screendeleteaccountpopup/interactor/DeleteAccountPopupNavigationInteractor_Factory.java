/*
 * Builds a DeleteAccountPopupNavigationInteractor for Dagger by asking its single Navigator
 * provider for an instance each time get() runs and passing that instance to the interactor's
 * constructor.
 */
package ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeleteAccountPopupNavigationInteractor_Factory implements Factory<DeleteAccountPopupNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public DeleteAccountPopupNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DeleteAccountPopupNavigationInteractor get() {
    // Each call constructs a new interactor, and the Navigator is whatever its binding hands back.
    return new DeleteAccountPopupNavigationInteractor(navigatorProvider.get());
  }
}
