/*
 * Dagger factory for MedallionsNavigationInteractor, combining content card info, medallion data,
 * the match guide interactor and a Navigator. The MatchGuideInteractor it receives is itself built
 * from a MedallionsDataInteractor in its factory above. This interactor therefore gets medallion
 * data both directly and through the guide.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.medallions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.guides.MatchGuideInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MedallionsNavigationInteractor_Factory implements Factory<MedallionsNavigationInteractor> {
  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<MedallionsDataInteractor> mDataInteractorProvider;

  public final Provider<MatchGuideInteractor> mMatchGuideInteractorProvider;

  /**
   * The Navigator is the only dependency here from outside the contentcard package.
   */
  public final Provider<Navigator> mNavigatorProvider;

  public MedallionsNavigationInteractor_Factory(
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<MedallionsDataInteractor> mDataInteractorProvider,
      Provider<MatchGuideInteractor> mMatchGuideInteractorProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mMatchGuideInteractorProvider = mMatchGuideInteractorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public final MedallionsNavigationInteractor get() {
    // Builds a fresh interactor on each call, resolving providers left to right from the card info
    // provider to the navigator.
    return new MedallionsNavigationInteractor(mContentCardInfoInteractorProvider.get(), mDataInteractorProvider.get(), mMatchGuideInteractorProvider.get(), mNavigatorProvider.get());
  }
}
