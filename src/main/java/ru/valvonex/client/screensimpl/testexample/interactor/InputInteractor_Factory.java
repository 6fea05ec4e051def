/*
 * Builds InputInteractor for Dagger. create wraps a Navigator provider in a factory. get() takes a
 * Navigator from the provider on each call and passes it to the injectable constructor through
 * newInstance.
 */
package ru.valvonex.client.screensimpl.testexample.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

public final class InputInteractor_Factory implements Factory<InputInteractor> {
  private final Provider<Navigator> depsProvider;

  public InputInteractor_Factory(Provider<Navigator> depsProvider) {
    this.depsProvider = depsProvider;
  }

  @Override
  public InputInteractor get() {
    return newInstance(depsProvider.get());
  }

  public static InputInteractor_Factory create(Provider<Navigator> depsProvider) {
    return new InputInteractor_Factory(depsProvider);
  }

  public static InputInteractor newInstance(Navigator deps) {
    return new InputInteractor(deps);
  }
}
