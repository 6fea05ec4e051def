package ru.valvonex.client.screens.di;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import ru.valvonex.appcore.entity.ConfirmEmailInformerController;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.DeviceSettingsProviderFlow;
import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor;
import ru.valvonex.client.appcore.interactor.ConfirmEmailRocketInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.CollectionItemsRepositoryFlow;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.ContentInfoRepository;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screens.interactor.ContentRequestInteractor;
import ru.valvonex.client.screens.interactor.ContentRequestRepository;
import ru.valvonex.client.screens.interactor.ContentSafeRequestInteractor;
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogRocketInteractor;
import ru.valvonex.client.screens.repository.CollectionItemsRepository;
import ru.valvonex.client.screens.repository.CompilationWatchTimeRepository;
import ru.valvonex.client.screens.repository.DownloadRepository;
import ru.valvonex.client.screens.repository.DownloadStartRepository;
import ru.valvonex.client.screensimpl.broadcast.interactor.ElseBroadcastsInteractor;
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.ElseBroadcastsRocketInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.CreateProfileInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileAvatarInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileNameInteractor;
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileSettingsInteractor;
import ru.valvonex.client.screensimpl.contentcard.ContentCardInteractorsController;
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreenPresenter;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardPageStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodesBySeasonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodesBySeasonsProductOptionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.EpisodesInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodeWatchTimeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentCardMuteStateController;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentShieldStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.ContentCardAllEpisodesPopupPresenter;
import ru.valvonex.client.screensimpl.contentcard.repository.ContentCardInfoRepository;
import ru.valvonex.client.screensimpl.contentcard.repository.EpisodeInfoRepository;
import ru.valvonex.client.screensimpl.devicelimiter.DeviceLimiterScreenPresenter;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterLogoutInteractor;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterNavigationInteractor;
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterRocketInteractor;
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsRocketInteractor;
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsScreenPresenter;
import ru.valvonex.client.screensimpl.downloadchoose.DownloadChooseScreenPresenter;
import ru.valvonex.client.screensimpl.downloadchoose.interactor.DownloadChooseNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadscatalog.DownloadsCatalogScreenPresenter;
import ru.valvonex.client.screensimpl.downloadscatalog.interactor.DownloadsCatalogNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadscatalogserial.DownloadsCatalogSerialScreenPresenter;
import ru.valvonex.client.screensimpl.downloadscatalogserial.interactor.DownloadsCatalogSerialNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreenPresenter;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseSerialInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartRocketInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreenPresenter;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartErrorInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialRocketInteractor;
import ru.valvonex.client.screensimpl.editprofile.EditProfileScreenPresenter;
import ru.valvonex.client.screensimpl.editprofile.interactor.DeleteProfileInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentActionsInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentNavigationInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.ContentBackgroundRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.ContentRocketInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CreatorsRequestRepository;
import ru.valvonex.client.screensimpl.favourite.interactor.DownloadsFavouriteItemsInteractor;
import ru.valvonex.client.screensimpl.screencollection.CollectionScreenPresenter;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionNavigationInteractor;
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionRocketInteractor;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchNavigationInteractor;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchRocketInteractor;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchScreenPresenter;
import ru.valvonex.client.screensimpl.screencontinuewatch.ContinueWatchStateFactory;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupNavigationInteractor;
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupRocketInteractor;
import ru.valvonex.client.screensimpl.screendeleteaccountresult.DeleteAccountResultScreenPresenter;
import ru.valvonex.client.screensimpl.screendeleteaccountresult.interactor.DeleteAccountResultRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.CollectionsInteractor;
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.modelrepository.flow.CountryRepository;
import ru.valvonex.modelrepository.rx.ContentRepositoryImpl;
import ru.valvonex.modelrepository.rx.CountriesRepository;
import ru.valvonex.modelrepository.rx.compilations.CompilationsRepository;
import ru.valvonex.tools.ColorResourceWrapper;

/**
 * Generated Dagger component. Its nested screen presenter component implementation holds
 * the providers of the repositories, interactors, controllers and presenters used by the
 * screen presenters.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Static nested implementation of ScreenPresenterComponent. Because it is static, it holds no
   * reference to an instance of the outer class. Its only state is the provider fields below.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    /**
     * None of these fields is final or has an initializer. Each one therefore stays null until it
     * is assigned, and calling get() on it before then throws a NullPointerException. Declaration
     * order does not affect wiring: the fields are grouped neither by screen nor by type. Every
     * field is typed as dagger.internal.Provider, not javax.inject.Provider, so any value assigned
     * here must be of that type.
     */
    private Provider<EditProfileSettingsInteractor> editProfileSettingsInteractorProvider;

    private Provider<ContentCardAllEpisodesPopupPresenter> contentCardAllEpisodesPopupPresenterProvider;

    private Provider<EditProfileAvatarInteractor> editProfileAvatarInteractorProvider;

    /**
     * The bound type's name already ends in Provider, so this field has no extra Provider suffix.
     * deviceSettingsProvider follows the same pattern.
     */
    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<DeleteProfileInteractor> deleteProfileInteractorProvider;

    private Provider<EditProfileNavigationInteractor> editProfileNavigationInteractorProvider;

    private Provider<EditProfileRocketInteractor> editProfileRocketInteractorProvider;

    private Provider<EditProfileNameInteractor> editProfileNameInteractorProvider;

    private Provider<CreateProfileInteractor> createProfileInteractorProvider;

    private Provider<EditProfileScreenPresenter> editProfileScreenPresenterProvider;

    private Provider<DeleteAccountPopupNavigationInteractor> deleteAccountPopupNavigationInteractorProvider;

    private Provider<DeleteAccountPopupRocketInteractor> deleteAccountPopupRocketInteractorProvider;

    private Provider<DeleteAccountResultRocketInteractor> deleteAccountResultRocketInteractorProvider;

    private Provider<DeleteAccountResultScreenPresenter> deleteAccountResultScreenPresenterProvider;

    private Provider<DownloadProgressInteractor> downloadProgressInteractorProvider;

    private Provider<ContentCardPageStateInteractor> contentCardPageStateInteractorProvider;

    private Provider<ConnectionController> connectionControllerProvider;

    private Provider<ContentButtonsBlockInteractor> contentButtonsBlockInteractorProvider;

    private Provider<Context> contextProvider;

    private Provider<DialogsController> dialogsControllerProvider;

    private Provider<ContentButtonsNavigationInteractor> contentButtonsNavigationInteractorProvider;

    private Provider<ContentRequestInteractor> contentRequestInteractorProvider;

    private Provider<CurrentEpisodeInteractor> currentEpisodeInteractorProvider;

    private Provider<EpisodesBySeasonsProductOptionsInteractor> episodesBySeasonsProductOptionsInteractorProvider;

    /**
     * Typed to the concrete ContentRepositoryImpl rather than an interface, so consumers of this
     * provider get that exact class.
     */
    private Provider<ContentRepositoryImpl> contentRepositoryImplProvider;

    private Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider;

    private Provider<ContentParamsHolder> contentParamsHolderProvider;

    private Provider<EmbeddedPlayer> embeddedPlayerProvider;

    private Provider<CompilationWatchTimeRepository> compilationWatchTimeRepositoryProvider;

    private Provider<ContentCardMuteStateController> contentCardMuteStateControllerProvider;

    private Provider<EpisodesBySeasonsInteractor> episodesBySeasonsInteractorProvider;

    private Provider<ContentCardInfoRepository> contentCardInfoRepositoryProvider;

    private Provider<ContentShieldStateInteractor> contentShieldStateInteractorProvider;

    private Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider;

    private Provider<CreatorsDataInteractor> creatorsDataInteractorProvider;

    private Provider<ContentCardInteractorsController> contentCardInteractorsControllerProvider;

    private Provider<CompilationButtonsNavigationInteractor> compilationButtonsNavigationInteractorProvider;

    /**
     * Two different classes share the simple name EpisodeProductOptionsInteractor. This field
     * holds the imported one from contentcard.interactor.
     */
    private Provider<EpisodeProductOptionsInteractor> episodeProductOptionsInteractorProvider;

    /**
     * This is the compose.newseasons EpisodeProductOptionsInteractor. It is fully qualified
     * because the import already claims the simple name. The 2 suffix only keeps the field names
     * apart. Swapping this field with the one above would fail type checking wherever either is
     * read.
     */
    private Provider<ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.EpisodeProductOptionsInteractor> episodeProductOptionsInteractorProvider2;

    private Provider<CompilationButtonsBlockInteractor> compilationButtonsBlockInteractorProvider;

    private Provider<EpisodeWatchTimeDataInteractor> episodeWatchTimeDataInteractorProvider;

    private Provider<DetailsBlockInteractor> detailsBlockInteractorProvider;

    private Provider<ContentRequestRepository> contentRequestRepositoryProvider;

    private Provider<DetailsStateInteractor> detailsStateInteractorProvider;

    private Provider<EpisodeInfoInteractor> episodeInfoInteractorProvider;

    private Provider<DetailsNavigationInteractor> detailsNavigationInteractorProvider;

    private Provider<DetailsRocketInteractor> detailsRocketInteractorProvider;

    private Provider<ContentSafeRequestInteractor> contentSafeRequestInteractorProvider;

    private Provider<EpisodeInfoRepository> episodeInfoRepositoryProvider;

    private Provider<ContentWatchTimeInteractor> contentWatchTimeInteractorProvider;

    private Provider<ColorResourceWrapper> colorResourceWrapperProvider;

    private Provider<CompilationsRepository> compilationsRepositoryProvider;

    private Provider<DownloadRepository> downloadRepositoryProvider;

    /**
     * The imported EpisodesBlockInteractor from contentcard.interactor.episodes, which is a
     * different class from the field below.
     */
    private Provider<EpisodesBlockInteractor> episodesBlockInteractorProvider;

    /**
     * EpisodesBlockInteractor from screenlivestreamcontentcard. It is fully qualified because of
     * the name clash with the imported class, and the 2 suffix exists only for a unique field
     * name.
     */
    private Provider<ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.EpisodesBlockInteractor> episodesBlockInteractorProvider2;

    private Provider<EpisodesDataInteractor> episodesDataInteractorProvider;

    private Provider<EpisodesNavigationInteractor> episodesNavigationInteractorProvider;

    private Provider<ContentCardScreenPresenter> contentCardScreenPresenterProvider;

    private Provider<ContentCardInteractor> contentCardInteractorProvider;

    private Provider<ContentDownloader> contentDownloaderProvider;

    /**
     * Holds the CountryRepository from the flow package, which is imported under the simple name.
     * "Flow" in the field name comes from that package, not from the class name. The rx-package
     * class with the same simple name is held by countryRepositoryProvider.
     */
    private Provider<CountryRepository> countryRepositoryFlowProvider;

    /**
     * This ContentInfoRepository lives in
     * ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository, a package whose path
     * repeats another full package name. It is not a class in ru.valvonex.client.screens.repository.
     */
    private Provider<ContentInfoRepository> contentInfoRepositoryProvider;

    /**
     * DeviceSettingsProviderFlow is a separate binding from DeviceSettingsProvider held by
     * deviceSettingsProvider. Changing one does not affect the other.
     */
    private Provider<DeviceSettingsProviderFlow> deviceSettingsProviderFlowProvider;

    private Provider<ContentRocketInteractor> contentRocketInteractorProvider;

    private Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider;

    private Provider<CreatorsStateInteractor> creatorsStateInteractorProvider;

    private Provider<DownloadStartRepository> downloadStartRepositoryProvider;

    /**
     * Despite the field name, the bound type is DownloadStorageHandler.
     */
    private Provider<DownloadStorageHandler> downloadStorageProvider;

    /**
     * The bound type is DownloadsSettingsProvider, plural "Downloads", although the field name is
     * singular.
     */
    private Provider<DownloadsSettingsProvider> downloadSettingsProvider;

    private Provider<CreatorsNavigationInteractor> creatorsNavigationInteractorProvider;

    private Provider<CreatorsRocketInteractor> creatorsRocketInteractorProvider;

    private Provider<DownloadStartErrorInteractor> downloadStartErrorInteractorProvider;

    private Provider<CreatorsBlockInteractor> creatorsBlockInteractorProvider;

    private Provider<DownloadChooseInteractor> downloadChooseInteractorProvider;

    private Provider<ElseBroadcastsInteractor> elseBroadcastsInteractorProvider;

    private Provider<ConfirmEmailRocketInteractor> confirmEmailRocketInteractorProvider;

    private Provider<DownloadStartSerialInteractor> downloadStartSerialInteractorProvider;

    private Provider<DownloadStartSerialRocketInteractor> downloadStartSerialRocketInteractorProvider;

    private Provider<DownloadStartSerialScreenPresenter> downloadStartSerialScreenPresenterProvider;

    private Provider<DownloadChooseSerialInteractor> downloadChooseSerialInteractorProvider;

    private Provider<DownloadChooseNavigationInteractor> downloadChooseNavigationInteractorProvider;

    private Provider<DownloadChooseScreenPresenter> downloadChooseScreenPresenterProvider;

    private Provider<CollectionNavigationInteractor> collectionNavigationInteractorProvider;

    private Provider<DownloadStartInteractor> downloadStartInteractorProvider;

    private Provider<CollectionRocketInteractor> collectionRocketInteractorProvider;

    private Provider<DownloadStartNavigationInteractor> downloadStartNavigationInteractorProvider;

    private Provider<DownloadStartRocketInteractor> downloadStartRocketInteractorProvider;

    private Provider<DownloadStartScreenPresenter> downloadStartScreenPresenterProvider;

    private Provider<DownloadsCatalogNavigationInteractor> downloadsCatalogNavigationInteractorProvider;

    private Provider<DownloadsCatalogRocketInteractor> downloadsCatalogRocketInteractorProvider;

    private Provider<DownloadsCatalogInteractor> downloadsCatalogInteractorProvider;

    private Provider<DownloadsCatalogScreenPresenter> downloadsCatalogScreenPresenterProvider;

    private Provider<DownloadsCatalogSerialNavigationInteractor> downloadsCatalogSerialNavigationInteractorProvider;

    private Provider<DownloadsCatalogSerialScreenPresenter> downloadsCatalogSerialScreenPresenterProvider;

    /**
     * CollectionItemsRepositoryFlow comes from the arch.statefactory package path. It is a
     * separate type from CollectionItemsRepository in the next field, and each has its own
     * provider.
     */
    private Provider<CollectionItemsRepositoryFlow> collectionItemsRepositoryFlowProvider;

    /**
     * CollectionItemsRepository from ru.valvonex.client.screens.repository, distinct from the Flow type
     * held just above.
     */
    private Provider<CollectionItemsRepository> collectionItemsRepositoryProvider;

    private Provider<CollectionScreenPresenter> collectionScreenPresenterProvider;

    private Provider<DeviceLimiterNavigationInteractor> deviceLimiterNavigationInteractorProvider;

    private Provider<DeviceLimiterRocketInteractor> deviceLimiterRocketInteractorProvider;

    private Provider<DeviceLimitOrShareSubsRocketInteractor> deviceLimitOrShareSubsRocketInteractorProvider;

    private Provider<DeviceLimitOrShareSubsScreenPresenter> deviceLimitOrShareSubsScreenPresenterProvider;

    private Provider<DeviceLimiterScreenPresenter> deviceLimiterScreenPresenterProvider;

    private Provider<DeviceLimiterLogoutInteractor> deviceLimiterLogoutInteractorProvider;

    /**
     * CountriesRepository (plural) is its own type. It is not either of the two CountryRepository
     * classes held by countryRepositoryFlowProvider and countryRepositoryProvider.
     */
    private Provider<CountriesRepository> countriesRepositoryProvider;

    private Provider<CreatorsRequestRepository> creatorsRequestRepositoryProvider;

    private Provider<ContentActionsInteractor> contentActionsInteractorProvider;

    private Provider<CreatorsRequestInteractor> creatorsRequestInteractorProvider;

    private Provider<ContentNavigationInteractor> contentNavigationInteractorProvider;

    /**
     * The rx-package CountryRepository. It must be fully qualified because the flow-package class
     * of the same simple name is the one imported.
     */
    private Provider<ru.valvonex.modelrepository.rx.CountryRepository> countryRepositoryProvider;

    private Provider<ContentBackgroundRocketInteractor> contentBackgroundRocketInteractorProvider;

    private Provider<ConfirmEmailInteractor> confirmEmailInteractorProvider;

    private Provider<ConfirmEmailInformerController> confirmEmailInformerControllerProvider;

    private Provider<EpisodesInteractor> episodesInteractorProvider;

    private Provider<ContinueWatchStateFactory> continueWatchStateFactoryProvider;

    private Provider<ContinueWatchNavigationInteractor> continueWatchNavigationInteractorProvider;

    private Provider<DeviceSettingsProvider> deviceSettingsProvider;

    private Provider<ElseBroadcastsRocketInteractor> elseBroadcastsRocketInteractorProvider;

    private Provider<ContinueWatchRocketInteractor> continueWatchRocketInteractorProvider;

    private Provider<ContinueWatchScreenPresenter> continueWatchScreenPresenterProvider;

    private Provider<CollectionsInteractor> collectionsInteractorProvider;

    private Provider<DownloadsFavouriteItemsInteractor> downloadsFavouriteItemsInteractorProvider;
  }
}
