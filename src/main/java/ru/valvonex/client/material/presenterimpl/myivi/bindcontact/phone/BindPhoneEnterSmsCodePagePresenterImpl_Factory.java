/*
 * Dagger factory for the SMS-code presenter: it keeps a Provider of BasePresenterDependencies and,
 * on each get(), asks that provider for dependencies and builds a fresh presenter through
 * newInstance, so no presenter is cached here. create wraps a provider into a factory, and
 * newInstance lets callers that already hold the dependencies build the presenter directly.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.material.di.BasePresenterDependencies;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BindPhoneEnterSmsCodePagePresenterImpl_Factory implements Factory<BindPhoneEnterSmsCodePagePresenterImpl> {
  public final Provider<BasePresenterDependencies> basePresenterDependenciesProvider;

  public BindPhoneEnterSmsCodePagePresenterImpl_Factory(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider) {
    this.basePresenterDependenciesProvider = basePresenterDependenciesProvider;
  }

  @Override
  public BindPhoneEnterSmsCodePagePresenterImpl get() {
    // The provider is queried on every call, so its own scoping decides whether presenters share
    // one dependencies object.
    return newInstance(basePresenterDependenciesProvider.get());
  }

  public static BindPhoneEnterSmsCodePagePresenterImpl_Factory create(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider) {
    return new BindPhoneEnterSmsCodePagePresenterImpl_Factory(basePresenterDependenciesProvider);
  }

  public static BindPhoneEnterSmsCodePagePresenterImpl newInstance(
      BasePresenterDependencies basePresenterDependencies) {
    return new BindPhoneEnterSmsCodePagePresenterImpl(basePresenterDependencies);
  }
}
