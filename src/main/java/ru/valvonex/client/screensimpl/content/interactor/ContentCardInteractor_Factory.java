/*
 * Dagger factory for ContentCardInteractor. It holds one Provider for each of the eleven
 * constructor dependencies. get() asks every provider for an instance on each call and passes
 * them, in constructor order, to a new interactor. The factory keeps no instance of its own: any
 * reuse under the presenter scope comes from the component that holds this factory.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.interactor.GetVideoDescriptorInteractor;
import ru.valvonex.client.screens.interactor.ContentSafeRequestInteractor;
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor;
import ru.valvonex.client.screens.interactor.GetSerialEpisodesInteractor;
import ru.valvonex.client.screens.interactor.InformerInteractor;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository;
import ru.valvonex.client.screensimpl.content.repository.VideoInfoRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

/**
 * The suppressions keep raw and unchecked provider types used by the container from raising
 * warnings.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContentCardInteractor_Factory implements Factory<ContentCardInteractor> {
  // Each field pairs with one constructor parameter of ContentCardInteractor, and get() reads them
  // in that same order.
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ContentSafeRequestInteractor> contentSafeRequestInteractorProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ContentWatchTimeInteractor> contentWatchTimeInteractorProvider;

  public final Provider<VideoInfoRepository> videoInfoRepositoryProvider;

  public final Provider<GetSerialEpisodesInteractor> getSerialEpisodesInteractorProvider;

  public final Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider;

  public final Provider<BundlesInteractor> bundlesInteractorProvider;

  public final Provider<RecommendationsRequestInteractor> recommendationRequestInteractorProvider;

  public final Provider<GetVideoDescriptorInteractor> getVideoDescriptorInteractorProvider;

  public final Provider<InformerInteractor> informerInteractorProvider;

  // Only stores the providers and calls none of them, so no dependency is built until get() runs.
  public ContentCardInteractor_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ContentSafeRequestInteractor> contentSafeRequestInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ContentWatchTimeInteractor> contentWatchTimeInteractorProvider,
      Provider<VideoInfoRepository> videoInfoRepositoryProvider,
      Provider<GetSerialEpisodesInteractor> getSerialEpisodesInteractorProvider,
      Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider,
      Provider<BundlesInteractor> bundlesInteractorProvider,
      Provider<RecommendationsRequestInteractor> recommendationRequestInteractorProvider,
      Provider<GetVideoDescriptorInteractor> getVideoDescriptorInteractorProvider,
      Provider<InformerInteractor> informerInteractorProvider) {
    this.versionInfoProvider = versionInfoProvider;
    this.contentSafeRequestInteractorProvider = contentSafeRequestInteractorProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.contentWatchTimeInteractorProvider = contentWatchTimeInteractorProvider;
    this.videoInfoRepositoryProvider = videoInfoRepositoryProvider;
    this.getSerialEpisodesInteractorProvider = getSerialEpisodesInteractorProvider;
    this.checkInFavouriteRepositoryProvider = checkInFavouriteRepositoryProvider;
    this.bundlesInteractorProvider = bundlesInteractorProvider;
    this.recommendationRequestInteractorProvider = recommendationRequestInteractorProvider;
    this.getVideoDescriptorInteractorProvider = getVideoDescriptorInteractorProvider;
    this.informerInteractorProvider = informerInteractorProvider;
  }

  @Override
  public ContentCardInteractor get() {
    // Each call fetches all eleven dependencies again and builds a new interactor. Whether a
    // dependency is shared depends on its own provider.
    return newInstance(versionInfoProvider.get(), contentSafeRequestInteractorProvider.get(), billingRepositoryProvider.get(), contentWatchTimeInteractorProvider.get(), videoInfoRepositoryProvider.get(), getSerialEpisodesInteractorProvider.get(), checkInFavouriteRepositoryProvider.get(), bundlesInteractorProvider.get(), recommendationRequestInteractorProvider.get(), getVideoDescriptorInteractorProvider.get(), informerInteractorProvider.get());
  }

  // Static entry point used by the container; it is the same as calling the constructor.
  public static ContentCardInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ContentSafeRequestInteractor> contentSafeRequestInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ContentWatchTimeInteractor> contentWatchTimeInteractorProvider,
      Provider<VideoInfoRepository> videoInfoRepositoryProvider,
      Provider<GetSerialEpisodesInteractor> getSerialEpisodesInteractorProvider,
      Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider,
      Provider<BundlesInteractor> bundlesInteractorProvider,
      Provider<RecommendationsRequestInteractor> recommendationRequestInteractorProvider,
      Provider<GetVideoDescriptorInteractor> getVideoDescriptorInteractorProvider,
      Provider<InformerInteractor> informerInteractorProvider) {
    return new ContentCardInteractor_Factory(versionInfoProvider, contentSafeRequestInteractorProvider, billingRepositoryProvider, contentWatchTimeInteractorProvider, videoInfoRepositoryProvider, getSerialEpisodesInteractorProvider, checkInFavouriteRepositoryProvider, bundlesInteractorProvider, recommendationRequestInteractorProvider, getVideoDescriptorInteractorProvider, informerInteractorProvider);
  }

  // Builds the interactor directly from instances that are already made, without using the
  // providers. The argument order must match the ContentCardInteractor constructor, because
  // several parameters sit next to each other by position only.
  public static ContentCardInteractor newInstance(VersionInfoProvider.Runner versionInfoProvider,
      ContentSafeRequestInteractor contentSafeRequestInteractor,
      BillingRepository billingRepository, ContentWatchTimeInteractor contentWatchTimeInteractor,
      VideoInfoRepository videoInfoRepository,
      GetSerialEpisodesInteractor getSerialEpisodesInteractor,
      CheckInFavouriteRepository checkInFavouriteRepository, BundlesInteractor bundlesInteractor,
      RecommendationsRequestInteractor recommendationRequestInteractor,
      GetVideoDescriptorInteractor getVideoDescriptorInteractor, InformerInteractor informerInteractor) {
    // Hands the dependencies straight to the @Inject constructor, which stores each one in a final
    // field.
    return new ContentCardInteractor(versionInfoProvider, contentSafeRequestInteractor, billingRepository, contentWatchTimeInteractor, videoInfoRepository, getSerialEpisodesInteractor, checkInFavouriteRepository, bundlesInteractor, recommendationRequestInteractor, getVideoDescriptorInteractor, informerInteractor);
  }
}
