/*
 * Builds MainBlockInteractor objects from sixteen injected providers, one per constructor
 * parameter. The constructor only stores the providers, and nothing is resolved until get() is
 * called. get() then asks each provider for a value and passes the sixteen results to a new
 * MainBlockInteractor. The factory keeps no instance, so every get() call produces a fresh
 * interactor; whether its dependencies are shared depends on what each provider returns. Several
 * parameter types, such as MainBlockRocketInteractor, MainStateInteractor and
 * ThreeReasonsRocketInteractor, are built by factories of the same shape in this package.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleRocketInteractor;
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainBlockInteractor_Factory implements Factory<MainBlockInteractor> {
  /**
   * Each field holds the provider for one constructor argument, and the fields are declared in the
   * same order as the arguments built in get(). A provider is consulted only inside get(), never
   * when the factory is created.
   */
  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<MainBlockRocketInteractor> mMainBlockRocketInteractorProvider;

  public final Provider<MatchDataInteractor> mMatchDataInteractorProvider;

  public final Provider<MetaAdditionalItemStateInteractor> mMetaAdditionalItemStateInteractorProvider;

  /**
   * Despite its name, this provider yields a CreatorsDataInteractor, which get() passes as the
   * sixth constructor argument.
   */
  public final Provider<CreatorsDataInteractor> mMetaPersonsDataInteractorProvider;

  public final Provider<MetaPersonsItemStateInteractor> mMetaPersonsItemStateInteractorProvider;

  public final Provider<PromoShieldsItemStateInteractor> mPromoShieldsItemStateInteractorProvider;

  public final Provider<QualitiesItemStateInteractor> mQualitiesItemStateInteractorProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public final Provider<SoleaPrefetcher> mSoleaPrefetcherProvider;

  public final Provider<MainStateInteractor> mStateInteractorProvider;

  public final Provider<ThreeReasonsItemStateInteractor> mThreeReasonsItemStateInteractorProvider;

  public final Provider<ThreeReasonsRocketInteractor> mThreeReasonsRocketInteractorProvider;

  public final Provider<TitleRocketInteractor> mTitleRocketInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  /**
   * Accepts the sixteen providers in the same order as the MainBlockInteractor constructor
   * parameters. No argument is checked for null here, so a null provider fails only later, with a
   * NullPointerException, when get() dereferences it.
   */
  public MainBlockInteractor_Factory(
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<MainBlockRocketInteractor> mMainBlockRocketInteractorProvider,
      Provider<MatchDataInteractor> mMatchDataInteractorProvider,
      Provider<MetaAdditionalItemStateInteractor> mMetaAdditionalItemStateInteractorProvider,
      Provider<CreatorsDataInteractor> mMetaPersonsDataInteractorProvider,
      Provider<MetaPersonsItemStateInteractor> mMetaPersonsItemStateInteractorProvider,
      Provider<PromoShieldsItemStateInteractor> mPromoShieldsItemStateInteractorProvider,
      Provider<QualitiesItemStateInteractor> mQualitiesItemStateInteractorProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<SoleaPrefetcher> mSoleaPrefetcherProvider,
      Provider<MainStateInteractor> mStateInteractorProvider,
      Provider<ThreeReasonsItemStateInteractor> mThreeReasonsItemStateInteractorProvider,
      Provider<ThreeReasonsRocketInteractor> mThreeReasonsRocketInteractorProvider,
      Provider<TitleRocketInteractor> mTitleRocketInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    // These are plain assignments and the factory holds no other state, so one factory can serve
    // any number of get() calls.
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mMainBlockRocketInteractorProvider = mMainBlockRocketInteractorProvider;
    this.mMatchDataInteractorProvider = mMatchDataInteractorProvider;
    this.mMetaAdditionalItemStateInteractorProvider = mMetaAdditionalItemStateInteractorProvider;
    this.mMetaPersonsDataInteractorProvider = mMetaPersonsDataInteractorProvider;
    this.mMetaPersonsItemStateInteractorProvider = mMetaPersonsItemStateInteractorProvider;
    this.mPromoShieldsItemStateInteractorProvider = mPromoShieldsItemStateInteractorProvider;
    this.mQualitiesItemStateInteractorProvider = mQualitiesItemStateInteractorProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mSoleaPrefetcherProvider = mSoleaPrefetcherProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.mThreeReasonsItemStateInteractorProvider = mThreeReasonsItemStateInteractorProvider;
    this.mThreeReasonsRocketInteractorProvider = mThreeReasonsRocketInteractorProvider;
    this.mTitleRocketInteractorProvider = mTitleRocketInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public MainBlockInteractor get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, from
    // the build configuration to the content params holder. If any provider throws, the later ones
    // are not asked and no MainBlockInteractor is built. Each call constructs a new interactor:
    // two calls yield two distinct objects even if every provider returns the same dependencies.
    return new MainBlockInteractor(mAppBuildConfigurationProvider.get(), mContentCardInfoInteractorProvider.get(), mMainBlockRocketInteractorProvider.get(), mMatchDataInteractorProvider.get(), mMetaAdditionalItemStateInteractorProvider.get(), mMetaPersonsDataInteractorProvider.get(), mMetaPersonsItemStateInteractorProvider.get(), mPromoShieldsItemStateInteractorProvider.get(), mQualitiesItemStateInteractorProvider.get(), mResourcesProvider.get(), mSoleaPrefetcherProvider.get(), mStateInteractorProvider.get(), mThreeReasonsItemStateInteractorProvider.get(), mThreeReasonsRocketInteractorProvider.get(), mTitleRocketInteractorProvider.get(), contentParamsHolderProvider.get());
  }
}
