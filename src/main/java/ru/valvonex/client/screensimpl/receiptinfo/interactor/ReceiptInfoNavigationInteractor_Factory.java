/*
 * Makes ReceiptInfoNavigationInteractor objects, each built around the Navigator that the stored
 * provider returns when get() is called.
 */
package ru.valvonex.client.screensimpl.receiptinfo.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceiptInfoNavigationInteractor_Factory implements Factory<ReceiptInfoNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public ReceiptInfoNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ReceiptInfoNavigationInteractor get() {
    // The factory keeps no instance, so repeated calls return separate interactors, and the
    // Navigator is fetched anew from the provider each time.
    return new ReceiptInfoNavigationInteractor(navigatorProvider.get());
  }
}
