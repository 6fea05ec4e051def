/*
 * Dagger factory for MainScreenStateInteractor that reads a Context from its provider on each
 * get() and constructs a new interactor with it. Which Context arrives is decided by the binding
 * that supplies the provider, not here.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainScreenStateInteractor_Factory implements Factory<MainScreenStateInteractor> {
  public final Provider<Context> mContextProvider;

  public MainScreenStateInteractor_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MainScreenStateInteractor get() {
    return new MainScreenStateInteractor(mContextProvider.get());
  }
}
