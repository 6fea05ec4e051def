/*
 * Builds CompilationButtonsBlockInteractor objects for Dagger from thirteen stored providers. The
 * constructor only keeps the providers. Each call to get() asks every provider for a value in a
 * fixed order and passes the results by position into the interactor's constructor. Nothing is
 * cached here, so two get() calls produce two interactors, and whether their dependencies are
 * shared depends on how each supplied provider was bound. One input is a provider of
 * CompilationButtonsNavigationInteractor, the same type that
 * CompilationButtonsNavigationInteractor_Factory builds.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsTypeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.HomerButtonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor;

/**
 * The annotations carry no scope or qualifier arguments, and the factory keeps no built instance
 * between calls, so any caching would have to come from whatever wraps this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompilationButtonsBlockInteractor_Factory implements Factory<CompilationButtonsBlockInteractor> {
  /**
   * Every field holds a provider rather than a resolved value, so each dependency is fetched only
   * when get() runs, not when the factory is built. All thirteen fields are final and are set once
   * by the constructor.
   */
  public final Provider<HomerContentCardButtonsInteractor> mHomerContentCardButtonsInteractorProvider;

  public final Provider<HomerButtonsStateInteractor> mHomerButtonsStateInteractorProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<ButtonsStateInteractor> mStateInteractorProvider;

  /**
   * The navigation interactor is resolved on each get() call like every other input; with an
   * unscoped binding, each block interactor receives its own navigation instance.
   */
  public final Provider<CompilationButtonsNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider;

  public final Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider;

  public final Provider<SeasonDataInteractor> mSeasonsDataInteractorProvider;

  public final Provider<ButtonsRocketInteractor> mRocketInteractorProvider;

  public final Provider<ButtonsTypeDataInteractor> mButtonsTypeDataInteractorProvider;

  public final Provider<CurrentEpisodeInteractor> mCurrentEpisodeInteractorProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  /**
   * The constructor stores each provider without calling it. A null provider is accepted here and
   * only fails with a NullPointerException once get() dereferences it.
   */
  public CompilationButtonsBlockInteractor_Factory(
      Provider<HomerContentCardButtonsInteractor> mHomerContentCardButtonsInteractorProvider,
      Provider<HomerButtonsStateInteractor> mHomerButtonsStateInteractorProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<ButtonsStateInteractor> mStateInteractorProvider,
      Provider<CompilationButtonsNavigationInteractor> mNavigationInteractorProvider,
      Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider,
      Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider,
      Provider<SeasonDataInteractor> mSeasonsDataInteractorProvider,
      Provider<ButtonsRocketInteractor> mRocketInteractorProvider,
      Provider<ButtonsTypeDataInteractor> mButtonsTypeDataInteractorProvider,
      Provider<CurrentEpisodeInteractor> mCurrentEpisodeInteractorProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mHomerContentCardButtonsInteractorProvider = mHomerContentCardButtonsInteractorProvider;
    this.mHomerButtonsStateInteractorProvider = mHomerButtonsStateInteractorProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mSubscribeDataInteractorProvider = mSubscribeDataInteractorProvider;
    this.mProductOptionsDataInteractorProvider = mProductOptionsDataInteractorProvider;
    this.mSeasonsDataInteractorProvider = mSeasonsDataInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mButtonsTypeDataInteractorProvider = mButtonsTypeDataInteractorProvider;
    this.mCurrentEpisodeInteractorProvider = mCurrentEpisodeInteractorProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public CompilationButtonsBlockInteractor get() {
    // Java evaluates the arguments left to right, so the providers run in field order and their
    // values are passed by position; a reordering here must stay aligned with the interactor's
    // parameter list. Example: two get() calls invoke all thirteen providers twice and return two
    // distinct CompilationButtonsBlockInteractor objects, because each call uses new.
    return new CompilationButtonsBlockInteractor(mHomerContentCardButtonsInteractorProvider.get(), mHomerButtonsStateInteractorProvider.get(), mContentCardInfoInteractorProvider.get(), mStateInteractorProvider.get(), mNavigationInteractorProvider.get(), mSubscribeDataInteractorProvider.get(), mProductOptionsDataInteractorProvider.get(), mSeasonsDataInteractorProvider.get(), mRocketInteractorProvider.get(), mButtonsTypeDataInteractorProvider.get(), mCurrentEpisodeInteractorProvider.get(), mAppBuildConfigurationProvider.get(), contentParamsHolderProvider.get());
  }
}
