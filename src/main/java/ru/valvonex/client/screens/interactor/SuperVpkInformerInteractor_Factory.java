/*
 * Builds a SuperVpkInformerInteractor for Dagger from four injected providers. The constructor
 * only stores the providers. Each call to get() pulls one value from every provider, in the order
 * the interactor's constructor expects, and returns a new interactor, so the factory itself caches
 * nothing.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SuperVpkInformerInteractor_Factory implements Factory<SuperVpkInformerInteractor> {
  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<UiKitInformerController> mInformerControllerProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<Rocket> mRocketProvider;

  public SuperVpkInformerInteractor_Factory(Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<UiKitInformerController> mInformerControllerProvider,
      Provider<AliveRunner> mAliveRunnerProvider, Provider<Rocket> mRocketProvider) {
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mInformerControllerProvider = mInformerControllerProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public final SuperVpkInformerInteractor get() {
    // The providers are read when get() is called, not when the factory is built, so each
    // provider's own scoping decides whether interactors share those instances.
    return new SuperVpkInformerInteractor(
        mAppStatesGraphProvider.get(),
        mInformerControllerProvider.get(),
        mAliveRunnerProvider.get(),
        mRocketProvider.get()
    );

  }
}
