/*
 * Dagger factory for the password-restore presenter, wrapping one Provider of
 * BasePresenterDependencies. get() fetches dependencies from that provider each time and returns a
 * newly constructed presenter through newInstance; create builds the factory from a provider, and
 * newInstance builds a presenter straight from dependencies already at hand.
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
public final class BindPhoneRestorePasswordPagePresenterImpl_Factory implements Factory<BindPhoneRestorePasswordPagePresenterImpl> {
  public final Provider<BasePresenterDependencies> basePresenterDependenciesProvider;

  public BindPhoneRestorePasswordPagePresenterImpl_Factory(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider) {
    this.basePresenterDependenciesProvider = basePresenterDependenciesProvider;
  }

  @Override
  public BindPhoneRestorePasswordPagePresenterImpl get() {
    // Every call yields a separate presenter instance.
    return newInstance(basePresenterDependenciesProvider.get());
  }

  public static BindPhoneRestorePasswordPagePresenterImpl_Factory create(
      Provider<BasePresenterDependencies> basePresenterDependenciesProvider) {
    return new BindPhoneRestorePasswordPagePresenterImpl_Factory(basePresenterDependenciesProvider);
  }

  public static BindPhoneRestorePasswordPagePresenterImpl newInstance(
      BasePresenterDependencies basePresenterDependencies) {
    return new BindPhoneRestorePasswordPagePresenterImpl(basePresenterDependencies);
  }
}
