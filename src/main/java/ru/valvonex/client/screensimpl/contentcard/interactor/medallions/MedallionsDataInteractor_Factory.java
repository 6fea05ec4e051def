/*
 * Dagger factory for MedallionsDataInteractor, built from the content card info, creators data and
 * match data interactors plus the AppStatesGraph. The match guide, block, navigation and rocket
 * factories in this set all take a MedallionsDataInteractor provider, so this type sits beneath
 * most of the medallion and guide wiring. The constructor stores providers only, and get()
 * resolves them.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.medallions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MedallionsDataInteractor_Factory implements Factory<MedallionsDataInteractor> {
  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<CreatorsDataInteractor> mCreatorsDataInteractorProvider;

  public final Provider<MatchDataInteractor> mMatchDataInteractorProvider;

  /**
   * Unlike the other three inputs, this comes from appcore rather than being a content-card
   * interactor.
   */
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public MedallionsDataInteractor_Factory(
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<CreatorsDataInteractor> mCreatorsDataInteractorProvider,
      Provider<MatchDataInteractor> mMatchDataInteractorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mCreatorsDataInteractorProvider = mCreatorsDataInteractorProvider;
    this.mMatchDataInteractorProvider = mMatchDataInteractorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public final MedallionsDataInteractor get() {
    // Resolves the four providers in argument order and returns a new instance on each call.
    return new MedallionsDataInteractor(mContentCardInfoInteractorProvider.get(), mCreatorsDataInteractorProvider.get(), mMatchDataInteractorProvider.get(), appStatesGraphProvider.get());
  }
}
