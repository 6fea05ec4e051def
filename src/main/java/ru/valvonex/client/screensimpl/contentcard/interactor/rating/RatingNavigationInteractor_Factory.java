/*
 * Produces RatingNavigationInteractor objects from a Navigator provider and a
 * ContentCardInfoInteractor provider. Both providers are held unchanged and are read only when
 * get() is called. That call makes one request to each and constructs a new interactor from the
 * results.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.rating;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RatingNavigationInteractor_Factory implements Factory<RatingNavigationInteractor> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<ContentCardInfoInteractor> mDataInteractorProvider;

  public RatingNavigationInteractor_Factory(Provider<Navigator> mNavigatorProvider,
      Provider<ContentCardInfoInteractor> mDataInteractorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mDataInteractorProvider = mDataInteractorProvider;
  }

  @Override
  public RatingNavigationInteractor get() {
    // The navigator comes first and the card-info interactor second, as the constructor expects.
    return new RatingNavigationInteractor(mNavigatorProvider.get(), mDataInteractorProvider.get());
  }
}
