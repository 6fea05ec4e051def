/*
 * Dagger factory for ContentCardInteractor, which takes ten dependencies. These are a
 * VersionInfoProvider.Runner; six interactors for content-safe requests, watch time, serial
 * episodes, recommendations, video descriptors and informers; and three repositories for billing,
 * video info and favourite checks. Each dependency is kept as a provider and nothing is resolved
 * until get() is called. Each get() asks every provider for a value and builds a fresh interactor
 * from them.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.interactor.GetVideoDescriptorInteractor;
import ru.valvonex.client.screens.interactor.ContentSafeRequestInteractor;
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor;
import ru.valvonex.client.screens.interactor.GetSerialEpisodesInteractor;
import ru.valvonex.client.screens.interactor.InformerInteractor;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository;
import ru.valvonex.client.screensimpl.fadedcontent.repository.VideoInfoRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentCardInteractor_Factory implements Factory<ContentCardInteractor> {
  // Holds a provider of VersionInfoProvider.Runner despite its name, and feeds the interactor's
  // first constructor argument.
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<ContentSafeRequestInteractor> contentSafeRequestInteractorProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ContentWatchTimeInteractor> contentWatchTimeInteractorProvider;

  public final Provider<VideoInfoRepository> videoInfoRepositoryProvider;

  public final Provider<GetSerialEpisodesInteractor> getSerialEpisodesInteractorProvider;

  public final Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider;

  // Named recommendationRequest while the type is RecommendationsRequestInteractor, which is not
  // imported and so resolves from this package.
  public final Provider<RecommendationsRequestInteractor> recommendationRequestInteractorProvider;

  public final Provider<GetVideoDescriptorInteractor> getVideoDescriptorInteractorProvider;

  public final Provider<InformerInteractor> informerInteractorProvider;

  // The parameters follow the interactor's constructor order. Adding or reordering a dependency
  // means changing this list, the fields and the argument order in get() together.
  public ContentCardInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<ContentSafeRequestInteractor> contentSafeRequestInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ContentWatchTimeInteractor> contentWatchTimeInteractorProvider,
      Provider<VideoInfoRepository> videoInfoRepositoryProvider,
      Provider<GetSerialEpisodesInteractor> getSerialEpisodesInteractorProvider,
      Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider,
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
    this.recommendationRequestInteractorProvider = recommendationRequestInteractorProvider;
    this.getVideoDescriptorInteractorProvider = getVideoDescriptorInteractorProvider;
    this.informerInteractorProvider = informerInteractorProvider;
  }

  @Override
  public ContentCardInteractor get() {
    // Arguments are positional and must stay in the interactor's constructor order. Every provider
    // is resolved again on each call, so the factory keeps nothing between interactors.
    return new ContentCardInteractor(versionInfoProvider.get(), contentSafeRequestInteractorProvider.get(), billingRepositoryProvider.get(), contentWatchTimeInteractorProvider.get(), videoInfoRepositoryProvider.get(), getSerialEpisodesInteractorProvider.get(), checkInFavouriteRepositoryProvider.get(), recommendationRequestInteractorProvider.get(), getVideoDescriptorInteractorProvider.get(), informerInteractorProvider.get());
  }
}
