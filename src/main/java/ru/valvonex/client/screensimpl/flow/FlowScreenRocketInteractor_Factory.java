/*
 * Creates a FlowScreenRocketInteractor from a single Rocket provider, resolving that provider
 * again on each get() and returning a new interactor every time. FlowScreenPresenter_Factory
 * declares a provider of this interactor type.
 */
package ru.valvonex.client.screensimpl.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlowScreenRocketInteractor_Factory implements Factory<FlowScreenRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public FlowScreenRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public FlowScreenRocketInteractor get() {
    return new FlowScreenRocketInteractor(mRocketProvider.get());
  }
}
