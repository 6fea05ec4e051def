/*
 * Dagger factory for the error-page presenter, holding one Provider of BasePresenterDependencies.
 * Each get() pulls dependencies from it and constructs a new presenter via newInstance, while
 * create builds the factory from a provider and newInstance serves callers that already have the
 * dependencies.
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
public final class BindPhoneErrorPagePresenterImpl_Factory implements Factory<BindPhoneErrorPagePresenterImpl> {
  public final Provider<BasePresenterDependencies> basePresenterDependenciesProvider;

  public BindPhoneErrorPagePresenterImpl_Factory(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider) {
    this.basePresenterDependenciesProvider = basePresenterDependenciesProvider;
  }

  @Override
  public BindPhoneErrorPagePresenterImpl get() {
    // A new presenter is built on every call; nothing is reused between calls.
    return newInstance(basePresenterDependenciesProvider.get());
  }

  public static BindPhoneErrorPagePresenterImpl_Factory create(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider) {
    return new BindPhoneErrorPagePresenterImpl_Factory(basePresenterDependenciesProvider);
  }

  public static BindPhoneErrorPagePresenterImpl newInstance(
      BasePresenterDependencies basePresenterDependencies) {
    return new BindPhoneErrorPagePresenterImpl(basePresenterDependencies);
  }
}
