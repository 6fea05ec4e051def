/*
 * Dagger factory that keeps one Navigator provider and returns a new DetailsNavigationInteractor
 * on every get() call.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailsNavigationInteractor_Factory implements Factory<DetailsNavigationInteractor> {
  public final Provider<Navigator> mNavigatorProvider;

  public DetailsNavigationInteractor_Factory(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public DetailsNavigationInteractor get() {
    // The Navigator is fetched here rather than at construction, so the factory can exist before
    // any Navigator is available.
    return new DetailsNavigationInteractor(mNavigatorProvider.get());
  }
}
