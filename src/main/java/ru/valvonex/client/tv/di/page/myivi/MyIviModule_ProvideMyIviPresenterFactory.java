/*
 * Supplies a MyIviPresenter by taking a MyIviPresenterImpl from the given provider and returning
 * it as the interface type.
 */
package ru.valvonex.client.tv.di.page.myivi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.page.myivi.MyIviPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.myivi.MyIviPresenterImpl;

public final class MyIviModule_ProvideMyIviPresenterFactory implements Factory<MyIviPresenter> {
  private final MyIviModule module;
  private final Provider<MyIviPresenterImpl> myIviPresenterProvider;

  public MyIviModule_ProvideMyIviPresenterFactory(
      MyIviModule module, Provider<MyIviPresenterImpl> myIviPresenterProvider) {
    this.module = module;
    this.myIviPresenterProvider = myIviPresenterProvider;
  }

  @Override
  public MyIviPresenter get() {
    // Asks the provider on every call, leaving caching to the DoubleCheck wrapper in
    // DaggerMyIviComponent; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        myIviPresenterProvider.get(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
