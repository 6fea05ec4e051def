/*
 * Dagger factory for BindPhoneCompletePagePresenterImpl with a single BasePresenterDependencies
 * provider. get() reads the provider and calls newInstance, which runs the injected constructor,
 * so each get() yields a new presenter.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.material.di.BasePresenterDependencies;

@DaggerGenerated
public final class BindPhoneCompletePagePresenterImpl_Factory implements Factory<BindPhoneCompletePagePresenterImpl> {
  /**
   * Read afresh on every get(); this factory keeps no presenter instance of its own.
   */
  public final Provider<BasePresenterDependencies> basePresenterDependenciesProvider;

  public BindPhoneCompletePagePresenterImpl_Factory(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider) {
    this.basePresenterDependenciesProvider = basePresenterDependenciesProvider;
  }

  @Override
  public BindPhoneCompletePagePresenterImpl get() {
    return newInstance(basePresenterDependenciesProvider.get());
  }

  /**
   * Static entry that wraps a provider into a new factory.
   */
  public static BindPhoneCompletePagePresenterImpl_Factory create(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider) {
    return new BindPhoneCompletePagePresenterImpl_Factory(basePresenterDependenciesProvider);
  }

  public static BindPhoneCompletePagePresenterImpl newInstance(
      BasePresenterDependencies basePresenterDependencies) {
    return new BindPhoneCompletePagePresenterImpl(basePresenterDependencies);
  }
}
