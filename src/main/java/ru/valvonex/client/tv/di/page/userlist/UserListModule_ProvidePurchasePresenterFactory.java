/*
 * Supplies the PurchasesPresenter binding by returning whatever the PurchasesPresenterImpl
 * provider gives, typed as the interface. A null from the provider becomes a NullPointerException
 * with the given message. The factory itself keeps no instance, so caching comes from the
 * DoubleCheck the component wraps around it.
 */
package ru.valvonex.client.tv.di.page.userlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.page.purchases.PurchasesPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.PurchasesPresenterImpl;

public final class UserListModule_ProvidePurchasePresenterFactory
    implements Factory<PurchasesPresenter> {
  private final UserListModule module;

  private final Provider<PurchasesPresenterImpl> purchasesPresenterProvider;

  public UserListModule_ProvidePurchasePresenterFactory(
      UserListModule module, Provider<PurchasesPresenterImpl> purchasesPresenterProvider) {
    this.module = module;
    this.purchasesPresenterProvider = purchasesPresenterProvider;
  }

  @Override
  public PurchasesPresenter get() {
    return Preconditions.checkNotNull(
        purchasesPresenterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
