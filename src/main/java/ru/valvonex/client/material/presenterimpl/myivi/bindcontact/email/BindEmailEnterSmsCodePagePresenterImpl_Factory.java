/*
 * Dagger-generated factory that builds BindEmailEnterSmsCodePagePresenterImpl from a single
 * provider of base presenter dependencies; get reads the provider on each call and passes its
 * value through newInstance to the constructor.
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
public final class BindEmailEnterSmsCodePagePresenterImpl_Factory implements Factory<BindEmailEnterSmsCodePagePresenterImpl> {
  public final Provider<BasePresenterDependencies> basePresenterDependenciesProvider;

  public BindEmailEnterSmsCodePagePresenterImpl_Factory(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider) {
    this.basePresenterDependenciesProvider = basePresenterDependenciesProvider;
  }

  @Override
  public BindEmailEnterSmsCodePagePresenterImpl get() {
    return newInstance(basePresenterDependenciesProvider.get());
  }

  public static BindEmailEnterSmsCodePagePresenterImpl_Factory create(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider) {
    // Wraps the given provider without reading it; values are fetched only when get runs.
    return new BindEmailEnterSmsCodePagePresenterImpl_Factory(basePresenterDependenciesProvider);
  }

  public static BindEmailEnterSmsCodePagePresenterImpl newInstance(
      BasePresenterDependencies basePresenterDependencies) {
    // Lets callers that already hold the dependencies build the presenter directly.
    return new BindEmailEnterSmsCodePagePresenterImpl(basePresenterDependencies);
  }
}
