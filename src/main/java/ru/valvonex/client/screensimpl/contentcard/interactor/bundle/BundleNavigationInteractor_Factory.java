/*
 * Creates a BundleNavigationInteractor by combining the bundle data interactor with the Navigator.
 * Each one is taken from its provider at the moment get() runs.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.bundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundleNavigationInteractor_Factory implements Factory<BundleNavigationInteractor> {
  public final Provider<BundleDataInteractor> mDataInteractorProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public BundleNavigationInteractor_Factory(Provider<BundleDataInteractor> mDataInteractorProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public BundleNavigationInteractor get() {
    // The data interactor is requested before the navigator. Each call to get() asks both
    // providers again, and this factory keeps no instance of its own.
    return new BundleNavigationInteractor(mDataInteractorProvider.get(), mNavigatorProvider.get());
  }
}
