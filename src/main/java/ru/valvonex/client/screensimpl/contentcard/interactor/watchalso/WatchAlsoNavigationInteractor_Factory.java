/*
 * Builds a WatchAlsoNavigationInteractor that combines the watch-also data interactor, the app
 * navigator and the watch-also rocket interactor. The providers are stored as given and read only
 * inside get(), which returns a new instance on every call.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.watchalso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchAlsoNavigationInteractor_Factory implements Factory<WatchAlsoNavigationInteractor> {
  public final Provider<WatchAlsoDataInteractor> mDataInteractorProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<WatchAlsoRocketInteractor> mRocketInteractorProvider;

  public WatchAlsoNavigationInteractor_Factory(
      Provider<WatchAlsoDataInteractor> mDataInteractorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<WatchAlsoRocketInteractor> mRocketInteractorProvider) {
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
  }

  @Override
  public WatchAlsoNavigationInteractor get() {
    // WatchAlsoRocketInteractor_Factory also takes a data-interactor provider, so one get() here
    // can reach a data provider twice. Whether both uses see the same object depends on how that
    // provider is bound.
    return new WatchAlsoNavigationInteractor(mDataInteractorProvider.get(), mNavigatorProvider.get(), mRocketInteractorProvider.get());
  }
}
