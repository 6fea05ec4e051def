/*
 * Dagger factory that builds BindEnterEmailPagePresenterImpl from a single
 * BasePresenterDependencies provider. get() pulls the dependency and delegates to newInstance,
 * while create() wraps a provider for the component.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.material.di.BasePresenterDependencies;

@DaggerGenerated
public final class BindEnterEmailPagePresenterImpl_Factory implements Factory<BindEnterEmailPagePresenterImpl> {
  /**
   * Queried on every get(), so each presenter receives whatever instance the provider hands out at
   * that moment.
   */
  public final Provider<BasePresenterDependencies> basePresenterDependenciesProvider;

  public BindEnterEmailPagePresenterImpl_Factory(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider) {
    this.basePresenterDependenciesProvider = basePresenterDependenciesProvider;
  }

  @Override
  public BindEnterEmailPagePresenterImpl get() {
    return newInstance(basePresenterDependenciesProvider.get());
  }

  public static BindEnterEmailPagePresenterImpl_Factory create(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider) {
    return new BindEnterEmailPagePresenterImpl_Factory(basePresenterDependenciesProvider);
  }

  /**
   * Static construction path shared by get() and by callers that already hold the dependency and
   * want to bypass providers.
   */
  public static BindEnterEmailPagePresenterImpl newInstance(
      BasePresenterDependencies basePresenterDependencies) {
    return new BindEnterEmailPagePresenterImpl(basePresenterDependencies);
  }
}
