/*
 * Assembles DetailsBlockInteractor objects for Dagger from twelve providers. They supply content
 * card info, details navigation, filters, GetMyRateContentInteractor, meta additional, meta
 * rating, qualities, synopsis and tech-shield item state, plus the block's rocket and state
 * interactors and the content parameters. The navigation, rocket and state interactors have their
 * own factories in this package. Providers are only invoked when get() runs, which yields a new
 * interactor each time.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor;
import ru.valvonex.client.appcore.repository.FiltersRepository;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaAdditionalItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaRatingItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.QualitiesItemStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.techshields.TechShieldsStateInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailsBlockInteractor_Factory implements Factory<DetailsBlockInteractor> {
  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  /**
   * DetailsNavigationInteractor_Factory builds this type from a single Navigator.
   */
  public final Provider<DetailsNavigationInteractor> mDetailsNavigationInteractorProvider;

  public final Provider<FiltersRepository> mFiltersRepositoryProvider;

  public final Provider<GetMyRateContentInteractor> mGetMyRateContentInteractorProvider;

  public final Provider<MetaAdditionalItemStateInteractor> mMetaAdditionalItemStateInteractorProvider;

  public final Provider<MetaRatingItemStateInteractor> mMetaRatingItemStateInteractorProvider;

  public final Provider<QualitiesItemStateInteractor> mQualitiesItemStateInteractorProvider;

  /**
   * Despite the shared name, this supplies a DetailsRocketInteractor. In contrast,
   * DetailsRocketInteractor_Factory.mRocketProvider supplies the ContentCardRocketInteractor that
   * the rocket interactor wraps.
   */
  public final Provider<DetailsRocketInteractor> mRocketProvider;

  /**
   * DetailsStateInteractor receives a ContentParamsHolder through its own factory. Whether that is
   * the same holder contentParamsHolderProvider yields here depends on the provider's scoping.
   */
  public final Provider<DetailsStateInteractor> mStateInteractorProvider;

  public final Provider<SynopsisStateInteractor> mSynopsisStateInteractorProvider;

  public final Provider<TechShieldsStateInteractor> mTechStateInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  /**
   * Stores the providers without calling or checking them. A null provider therefore fails with
   * NullPointerException only when get() dereferences it.
   */
  public DetailsBlockInteractor_Factory(
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<DetailsNavigationInteractor> mDetailsNavigationInteractorProvider,
      Provider<FiltersRepository> mFiltersRepositoryProvider,
      Provider<GetMyRateContentInteractor> mGetMyRateContentInteractorProvider,
      Provider<MetaAdditionalItemStateInteractor> mMetaAdditionalItemStateInteractorProvider,
      Provider<MetaRatingItemStateInteractor> mMetaRatingItemStateInteractorProvider,
      Provider<QualitiesItemStateInteractor> mQualitiesItemStateInteractorProvider,
      Provider<DetailsRocketInteractor> mRocketProvider,
      Provider<DetailsStateInteractor> mStateInteractorProvider,
      Provider<SynopsisStateInteractor> mSynopsisStateInteractorProvider,
      Provider<TechShieldsStateInteractor> mTechStateInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mDetailsNavigationInteractorProvider = mDetailsNavigationInteractorProvider;
    this.mFiltersRepositoryProvider = mFiltersRepositoryProvider;
    this.mGetMyRateContentInteractorProvider = mGetMyRateContentInteractorProvider;
    this.mMetaAdditionalItemStateInteractorProvider = mMetaAdditionalItemStateInteractorProvider;
    this.mMetaRatingItemStateInteractorProvider = mMetaRatingItemStateInteractorProvider;
    this.mQualitiesItemStateInteractorProvider = mQualitiesItemStateInteractorProvider;
    this.mRocketProvider = mRocketProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.mSynopsisStateInteractorProvider = mSynopsisStateInteractorProvider;
    this.mTechStateInteractorProvider = mTechStateInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public DetailsBlockInteractor get() {
    // Arguments are evaluated left to right, so the twelve providers run in field order, starting
    // with ContentCardInfoInteractor. If any provider throws, later ones are skipped and nothing
    // is returned. Two get() calls make 24 provider calls and two distinct DetailsBlockInteractor
    // objects.
    return new DetailsBlockInteractor(mContentCardInfoInteractorProvider.get(), mDetailsNavigationInteractorProvider.get(), mFiltersRepositoryProvider.get(), mGetMyRateContentInteractorProvider.get(), mMetaAdditionalItemStateInteractorProvider.get(), mMetaRatingItemStateInteractorProvider.get(), mQualitiesItemStateInteractorProvider.get(), mRocketProvider.get(), mStateInteractorProvider.get(), mSynopsisStateInteractorProvider.get(), mTechStateInteractorProvider.get(), contentParamsHolderProvider.get());
  }
}
