/*
 * Dagger-generated factory that builds BindEmailConfirmPagePresenterImpl from a single provider of
 * base presenter dependencies; get reads the provider on each call and passes its value through
 * newInstance to the constructor.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.material.di.BasePresenterDependencies;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BindEmailConfirmPagePresenterImpl_Factory implements Factory<BindEmailConfirmPagePresenterImpl> {
  public final Provider<BasePresenterDependencies> basePresenterDependenciesProvider;

  public BindEmailConfirmPagePresenterImpl_Factory(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider) {
    this.basePresenterDependenciesProvider = basePresenterDependenciesProvider;
  }

  @Override
  public BindEmailConfirmPagePresenterImpl get() {
    return newInstance(basePresenterDependenciesProvider.get());
  }

  public static BindEmailConfirmPagePresenterImpl_Factory create(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider) {
    // Wraps the given provider without reading it; values are fetched only when get runs.
    return new BindEmailConfirmPagePresenterImpl_Factory(basePresenterDependenciesProvider);
  }

  public static BindEmailConfirmPagePresenterImpl newInstance(
      BasePresenterDependencies basePresenterDependencies) {
    // Lets callers that already hold the dependencies build the presenter directly.
    return new BindEmailConfirmPagePresenterImpl(basePresenterDependencies);
  }
}
