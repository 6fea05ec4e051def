/*
 * Turns inputs from the content screen into navigation. The constructor registers one handler per
 * input class with the base interactor, so each event object is routed by its type to a lambda
 * that calls the shared mNavigator. Watch, buy and episode events go through the public helpers.
 * These choose between playing the video, the faded-episode popup, the purchase options or bundle
 * screen, and the subscription landing. The small nested classes are the event payloads, and the
 * handlers read the content, season, episode and purchase action from their public mutable fields.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import javax.inject.Inject;

import ru.valvonex.actions.content.OpenPurchaseOptionsScreenAction;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialItemClickEvent;
import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialsButtonClickEvent;
import ru.valvonex.client.screensimpl.content.event.BundleItemClickEvent;
import ru.valvonex.client.screensimpl.content.event.EpisodeItemClickEvent;
import ru.valvonex.client.screensimpl.content.event.OpenTrailerClickEvent;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.Branding;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.ContentForPlayer;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.promo.PromoImage;
import ru.valvonex.models.screen.initdata.ChatInitData;
import ru.valvonex.models.screen.initdata.ContentBundleInitData;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData;
import ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData;
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData;
import ru.valvonex.screencontent.R;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

@BasePresenterScope
public class ContentNavigationInteractor extends BaseNavigationInteractor {
    /**
     * Used only by openPlayerOrShowFadedPopup, to resolve the faded popup's title and subtitle
     * strings.
     */
    public final StringResourceWrapper mStrings;
    /**
     * Only its remove-watch-with-ad flag is read: in the WatchContentEvent handler it lets
     * ad-supported items play without any purchase.
     */
    public final AppBuildConfiguration mAppBuildConfiguration;

    /**
     * The dialogs controller and the download storage handler are not stored in fields. Only the
     * offline-file lambda captures them.
     */
    @Inject
    public ContentNavigationInteractor(Navigator navigator,
                                       DialogsController dialogsProvider,
                                       DownloadStorageHandler downloadStorageHandler,
                                       StringResourceWrapper strings,
                                       AppBuildConfiguration appBuildConfiguration) {
        // Every handler below reaches the navigator through the inherited mNavigator field, the
        // same field NavigationInputHandlers reads.
        super(navigator);

        mStrings = strings;
        mAppBuildConfiguration = appBuildConfiguration;

        // Only the offline-file handler uses the dialogs controller and the storage handler; as on
        // the faded content card, the file plays without the Vimeo stub.
        registerInputHandler(OfflineFile.class, offlineFile ->
                mNavigator.playOfflineFile(dialogsProvider, offlineFile, downloadStorageHandler, false));

        // A Person input opens the person screen with no checks. Creator inputs use the
        // PersonModel handler further down.
        registerInputHandler(Person.class, event -> {
            mNavigator.showPersonScreen(event);
        });

        // Both download events come from the nested payload classes below. The serial one forwards
        // the whole seasons array plus a fixed 0.
        registerInputHandler(DownloadEvent.class, event -> mNavigator.showDownloadStartScreen(event.content));
        registerInputHandler(DownloadSerialEvent.class, event -> mNavigator.showDownloadStartSerialScreen(event.content, event.seasons, 0));

        // Init data the caller has already built is forwarded unchanged. The long-click handler at
        // the end does the same.
        registerInputHandler(RateContentPopupScreenInitData.class, mNavigator::showRateContentPopupScreen);

        // Plays the first additional-data entry as the trailer from the event's start position. A
        // null content or an empty additional-data array opens nothing.
        registerInputHandler(OpenTrailerClickEvent.class, event -> {
            IContent content = event.content;
            if (content != null) {
                final AdditionalDataInfo[] additionalDataInfo = content.getAdditionalDataInfo();
                if (!ArrayUtils.isEmpty(additionalDataInfo)) {
                    mNavigator.playTrailer(content, additionalDataInfo[0].additional_data_id, event.startPosition);
                }
            }
        });

        // Picks the item whose flags decide the outcome: the episode if one is given, otherwise
        // the season's player video when the season has episodes, otherwise the content itself.
        registerInputHandler(WatchContentEvent.class, event -> {
            IContent content = event.content;
            Season season = event.season;
            Video episode = event.episode;
            OpenPurchaseOptionsScreenAction action = event.action;
            boolean hasContentBundleOption = event.hasContentBundleOption;

            // The null start is replaced in every branch. It stays null only if findVideoForPlayer
            // or the content returns null, and that case ends in Assert.fail.
            IContent actualContent = null;
            if (episode != null) {
                actualContent = episode;
            } else if (season != null && !ArrayUtils.isEmpty(season.episodes)) {
                actualContent = season.findVideoForPlayer();
            } else {
                actualContent = content;
            }

            // The fake-and-preorderable check comes before the plain fake check, so a preorderable
            // placeholder goes to purchase options instead of the player. When it is already
            // purchased, nothing opens.
            if (actualContent == null) {
                Assert.fail("actualContent cannot be null");
            } else if (actualContent.isFake() && actualContent.isPreorderable()) {
                if (!actualContent.isPurchased()) {
                    openPurchaseOptionsScreen(content, season, action, hasContentBundleOption);
                }
            } else if (actualContent.isFake()) {
                openPlayerOrShowFadedPopup(content, season, episode);
            } else if (actualContent.hasAvod() || actualContent.hasSvod()) {
                if (actualContent.isPurchasedBySubscription()
                        || (actualContent.hasPaid() && actualContent.isPurchased())
                        || (actualContent.hasAvod() && mAppBuildConfiguration.isRemoveWatchWithAd())
                        || actualContent.isPurchased()) {
                    openPlayerOrShowFadedPopup(content, season, episode);
                } else {
                    showLandingOrBuySubscription(actualContent.getId(),
                            actualContent.isCompilation(),
                            actualContent.getProductOptions().getCurrentSubscriptionId());
                }
            } else if (actualContent.hasEst()
                    || actualContent.hasTvod()
                    || actualContent.isPreorderable()) {
                // Rental, owned and preorder items play only once purchased; otherwise the
                // purchase options open. An item that matches no branch opens nothing.
                if (actualContent.isPurchased()) {
                    openPlayerOrShowFadedPopup(content, season, episode);
                } else {
                    openPurchaseOptionsScreen(content, season, action, hasContentBundleOption);
                }
            }
        });
        // Plays the entry whose id equals trailerId, or the first entry when none matches, always
        // from position 0. Example: entries with ids 5 and 9 and trailerId 9 play the second
        // entry; trailerId 7 plays the first.
        registerInputHandler(WatchTrailerEvent.class, event -> {
            IContent content = event.content;
            int trailerId = event.trailerId;
            if (content != null) {
                final AdditionalDataInfo[] additionalDataInfo = content.getAdditionalDataInfo();
                if (!ArrayUtils.isEmpty(additionalDataInfo)) {
                    AdditionalDataInfo trailer = ArrayUtils.find(additionalDataInfo, input -> input.id == trailerId);
                    if (trailer == null) {
                        trailer = additionalDataInfo[0];
                    }
                    mNavigator.playTrailer(content, trailer.additional_data_id, 0);
                }
            }
        });
        // Checks only the content's own flags, not the episode's or season's, and skips any
        // purchase check. AVOD plays at once; EST or TVOD opens purchase options with a new empty
        // action. The content must be non-null.
        registerInputHandler(WatchContentWithAdEvent.class, event -> {
            IContent content = event.content;
            Season season = event.season;
            Video episode = event.episode;
            boolean hasContentBundleOption = event.hasContentBundleOption;
            if (content.hasAvod()) {
                openPlayerOrShowFadedPopup(content, season, episode);
            } else if (content.hasEst() || content.hasTvod()) {
                openPurchaseOptionsScreen(content, season, new OpenPurchaseOptionsScreenAction(new ActionParams()), hasContentBundleOption);
            }
        });
        // Decides by the season's first episode, so the season needs at least one episode. For a
        // compilation the landing gets that episode's id and subscription id; otherwise it gets
        // the content's.
        registerInputHandler(BuySeasonOrSubscriptionEvent.class, event -> {
            IContent content = event.content;
            Season season = event.season;
            OpenPurchaseOptionsScreenAction action = event.action;
            boolean hasContentBundleOption = event.hasContentBundleOption;
            final Video video = season.episodes[0];
            if (video.hasSvod()) {
                showLandingOrBuySubscription(content.isCompilation()
                        ? video.id
                        : content.getId(), content.isCompilation(), (content.isCompilation()
                        ? video.productOptions.getCurrentSubscriptionId()
                        : content.getProductOptions().getCurrentSubscriptionId()));
            } else if (video.hasTvod() || video.hasEst()) {
                openPurchaseOptionsScreen(content, season, action, hasContentBundleOption);
            }
        });
        // Skips every rights check and goes straight to the purchase options or bundle screen.
        registerInputHandler(BuySeasonEvent.class, event ->
                openPurchaseOptionsScreen(event.content, event.season, event.action, event.hasContentBundleOption));
        // The season is read straight from the array, so seasonNumber must be a valid index. The
        // episode comes from getEpisode and may be null. Nothing opens unless
        // isContentAllowedToWatch passes for that episode.
        registerInputHandler(EpisodeItemClickEvent.class, event -> {
            IContent content = event.content;
            Season[] seasons = event.seasons;
            int seasonIndex = event.seasonNumber;
            int episodeIndex = event.episodeNumber;

            Season season = seasons[seasonIndex];
            if (season != null) {
                Video episode = season.getEpisode(episodeIndex);
                if (episode != null && isContentAllowedToWatch(episode)) {
                    openPlayerOrShowFadedPopup(content, season, episode);
                }
            }
        });
        // Future-fake content opens auth with FUTURE_FAKE_SUBSCRIBE and any other content with
        // CC_UPCOMING_SERIES. event.content must be non-null.
        registerInputHandler(OpenAuthScreen.class, event ->
                mNavigator.showAuth(event.content.isFutureFake()
                        ? ChatInitData.From.FUTURE_FAKE_SUBSCRIBE
                        : ChatInitData.From.CC_UPCOMING_SERIES, event.content));

        // Builds a minimal CollectionInfo that holds only the clicked id and the purchasable flag.
        registerInputHandler(BundleItemClickEvent.class, event -> {
            CollectionInfo collectionInfo = new CollectionInfo();
            collectionInfo.purchasable = event.purchasable;
            collectionInfo.id = event.collectionId;
            mNavigator.showCollection(collectionInfo);
        });

        // EST or TVOD wins over SVOD. When product options are missing, the subscription id passed
        // to the landing falls back to 6.
        registerInputHandler(AdditionalMaterialsButtonClickEvent.class, event -> {
            IContent content = event.content;
            if (content.hasEst() || content.hasTvod()) {
                mNavigator.showPurchaseOptionsScreen(content.getContentId(), content.getTitle(), PurchaseOptionsScreenInitData.ItemType.CONTENT, ChatInitData.From.WHATEVER);
            } else if (content.hasSvod()) {
                showLandingOrBuySubscription(content.getId(),
                        content.isCompilation(),
                        content.getProductOptions() != null
                                ? content.getProductOptions().getCurrentSubscriptionId()
                                : 6);
            }
        });
        // A free material plays even when the content itself is not watchable; a paid one needs
        // the content to pass isContentAllowedToWatch. Example: is_paid false on unbought SVOD
        // content still plays.
        registerInputHandler(AdditionalMaterialItemClickEvent.class, event -> {
            IContent content = event.content;
            AdditionalDataInfo additionalMaterial = event.additionalMaterial;
            final boolean isAllowedToWatch = isContentAllowedToWatch(content) || !additionalMaterial.is_paid;
            if (isAllowedToWatch) {
                mNavigator.playTrailer(event.content, event.additionalMaterial.additional_data_id);
            }
        });

        registerInputHandler(CreatorsRequestInteractor.PersonModel.class, personModel -> mNavigator.showPersonScreen(personModel.person, personModel.personTypeId));

        // Every Integer input lands here and is passed as-is to the creators screen.
        registerInputHandler(Integer.class, creatorsModel -> {
            mNavigator.showCreatorsScreen(creatorsModel);
        });
        // bannerBottom must be set, because its image is read without a check.
        registerInputHandler(Branding.class, branding -> {
            mNavigator.showBrandingScreen(branding.link, branding.bannerBottom.img);
        });
        registerInputHandler(OpenMotivationToPush.class, event -> {
            mNavigator.showMeasureMotivationToPushScreen();
        });
        registerInputHandler(ShareContentEvent.class, event -> mNavigator.startNativeContentShare(event.content));
        registerInputHandler(LongClickContentScreenInitData.class, mNavigator::showLongClickContent);
    }

    /**
     * True when any one holds: ad-supported, purchased, or SVOD bought by subscription. Example:
     * SVOD content with isPurchasedBySubscription true and isPurchased false gives true; SVOD with
     * neither gives false.
     */
    public final boolean isContentAllowedToWatch(IContent content) {
        return content.hasAvod()
                || content.isPurchased()
                || ((content.hasSvod() && content.isPurchasedBySubscription()));
    }


    /**
     * An explicit video plays at once from its continue-watch time. Otherwise it takes the
     * season's player video, or wraps the content in a new Video when there is no season. When
     * fading_series is set and the season's first episode is fake, the faded popup opens instead
     * of the player.
     */
    public final void openPlayerOrShowFadedPopup(IContent content, Season season, Video video) {
        if (video != null) {
            mNavigator.playVideo(content, video, video.getContinueWatchTimeSec());
        } else {
            final Video videoForPlayer = season != null
                    ? season.findVideoForPlayer()
                    : new Video(content);
            // The fading check reads the season's first episode, so content with fading_series set
            // needs a season here.
            final boolean isFadingSeries = content.getExtraProperties().fading_series
                    && season.getEpisode(0).fake;

            if (isFadingSeries) {
                String subtitle;
                final Video[] episodes = season.episodes;
                // The subtitle is the other-episodes text when the second episode is fake, the
                // first-episode text when only the first is, and empty otherwise. Reading
                // episodes[1] needs at least two episodes.
                if (episodes[1].fake) {
                    subtitle = mStrings.getString(R.string.faded_content_popup_subtitle_other_episodes);
                } else if (episodes[0].fake) {
                    subtitle = mStrings.getString(R.string.faded_content_popup_subtitle_first_episode);
                } else {
                    subtitle = "";
                }
                // The title is formatted with the chosen video's episode field. The popup receives
                // the content and that video wrapped together.
                final String title = mStrings.getString(R.string.faded_content_popup_title, videoForPlayer.episode);
                mNavigator.showFadedPopupScreen(new ContentForPlayer(content, videoForPlayer), title, subtitle);
            } else {
                mNavigator.playVideo(content, videoForPlayer, videoForPlayer.getContinueWatchTimeSec());
            }
        }
    }

    /**
     * Opens the content-bundle screen only when the content has a mobile package and the caller
     * allows a bundle option; otherwise it opens the plain purchase options. The action is passed
     * on in both paths.
     */
    public void openPurchaseOptionsScreen(IContent content, Season season, OpenPurchaseOptionsScreenAction action, boolean hasContentBundleOption) {
        if (content.isMobilePackageAvailable() && hasContentBundleOption) {
            final PromoImage[] backgrounds = content.getPromoImages();
            // The background is the first horizontal promo image; when there is none, its URL
            // stays null.
            final PromoImage background = ArrayUtils.find(backgrounds, PromoImage::isTypeHorizontal);

            final ContentBundleInitData contentBundleData = new ContentBundleInitData();
            contentBundleData.backgroundUrl = background != null ? background.url : null;
            contentBundleData.posterUrl = PosterUtils.getContentPosterUrl(content);
            contentBundleData.contentObjectId = content.getId();
            contentBundleData.contentKind = content.getKind();
            contentBundleData.contentId = content.getContentId();
            contentBundleData.action = action;
            contentBundleData.contentTitle = content.getTitle();
            // Kind 2 also needs a season: the bundle data gets its season_id and the content's
            // compilation id.
            if (content.getKind() == 2) {
                contentBundleData.seasonId = season.seasonExtraInfo.season_id;
                contentBundleData.compilationId = content.getCompilationId();
            }
            mNavigator.showContentBundle(contentBundleData);
        } else {
            // Kind 1 buys by content id as CONTENT, and kind 2 buys by the season's season_id as
            // SEASON. Any other kind opens nothing.
            switch (content.getKind()) {
                case 1: {
                    mNavigator.showPurchaseOptionsScreen(content.getContentId(), content.getTitle(), PurchaseOptionsScreenInitData.ItemType.CONTENT, ChatInitData.From.WHATEVER, action);
                    break;
                }
                case 2: {
                    mNavigator.showPurchaseOptionsScreen(season.seasonExtraInfo.season_id, content.getTitle(), PurchaseOptionsScreenInitData.ItemType.SEASON, ChatInitData.From.WHATEVER, action);
                    break;
                }
            }
        }
    }

    /**
     * Always opens the landing, never a direct purchase, with source LANDING_FROM_CC. Example:
     * (42, false, 3) yields withContent(42, "content") and subscription id 3.
     */
    public final void showLandingOrBuySubscription(int objectId, boolean compilation, int subscriptionId) {
        mNavigator.showLanding(
                LandingInitData.create(ChatInitData.From.LANDING_FROM_CC, false).withContent(objectId, compilation ? "compilation" : "content").withSubscriptionId(subscriptionId));
    }

    /**
     * Has no fields; only its class selects the motivation-to-push handler.
     */
    public static class OpenMotivationToPush {
    }

    /**
     * Base type for several payloads. No handler is registered for this class itself.
     */
    public static class NavigatorActionEvent {
    }

    public static class OpenAuthScreen {
        public IContent content;

        public OpenAuthScreen(IContent content) {
            this.content = content;
        }
    }

    /**
     * Shared payload for the watch, buy and ad events. A null episode means no particular episode
     * was chosen.
     */
    public static class ContentEvent extends NavigatorActionEvent {
        public IContent content;
        public Season season;
        public Video episode;
        public boolean hasContentBundleOption;

        public ContentEvent(IContent content, Season season, Video episode, boolean hasContentBundleOption) {
            this.content = content;
            this.season = season;
            this.episode = episode;
            this.hasContentBundleOption = hasContentBundleOption;
        }
    }

    /**
     * trailerId is matched against AdditionalDataInfo.id, not against additional_data_id.
     */
    public static class WatchTrailerEvent {
        public final IContent content;
        public final int trailerId;

        public WatchTrailerEvent(IContent content, int trailerId) {
            this.content = content;
            this.trailerId = trailerId;
        }
    }

    /**
     * action stays null unless the five-argument constructor is used. The handler passes it on to
     * the purchase screens as given.
     */
    public static class WatchContentEvent extends ContentEvent {
        public OpenPurchaseOptionsScreenAction action;

        public WatchContentEvent(IContent content,
                                 Season season,
                                 boolean hasContentBundleOption) {
            super(content, season, null, hasContentBundleOption);
        }

        public WatchContentEvent(IContent content,
                                 Season season,
                                 Video episode,
                                 boolean hasContentBundleOption) {
            super(content, season, episode, hasContentBundleOption);
        }

        public WatchContentEvent(IContent content,
                                 Season season,
                                 Video episode,
                                 OpenPurchaseOptionsScreenAction action,
                                 boolean hasContentBundleOption) {
            this(content, season, episode, hasContentBundleOption);
            this.action = action;
        }
    }

    public static class WatchContentWithAdEvent extends ContentEvent {
        public WatchContentWithAdEvent(IContent content,
                                       Season season,
                                       boolean hasContentBundleOption) {
            super(content, season, null, hasContentBundleOption);
        }

        public WatchContentWithAdEvent(IContent content,
                                       Season season,
                                       Video episode,
                                       boolean hasContentBundleOption) {
            super(content, season, episode, hasContentBundleOption);
        }
    }

    /**
     * No constructor takes the action, so callers set the field after construction, or null is
     * passed on.
     */
    public static class BuySeasonEvent extends ContentEvent {
        public OpenPurchaseOptionsScreenAction action;

        public BuySeasonEvent(IContent content, Season season, boolean hasContentBundleOption) {
            super(content, season, null, hasContentBundleOption);
        }
    }

    /**
     * As with BuySeasonEvent, the action is set after construction. Only the first-episode TVOD or
     * EST path uses it.
     */
    public static class BuySeasonOrSubscriptionEvent extends ContentEvent {
        public OpenPurchaseOptionsScreenAction action;

        public BuySeasonOrSubscriptionEvent(IContent content, Season season, boolean hasContentBundleOption) {
            super(content, season, null, hasContentBundleOption);
        }
    }

    public static class DownloadEvent extends NavigatorActionEvent {
        public IContent content;

        public DownloadEvent(IContent content) {
            this.content = content;
        }
    }

    /**
     * The content is asserted non-null when the payload is built; seasons is stored without a
     * check.
     */
    public static class DownloadSerialEvent extends NavigatorActionEvent {
        public IContent content;
        public Season[] seasons;

        public DownloadSerialEvent(IContent content, Season[] seasons) {
            Assert.assertNotNull(content);
            this.content = content;
            this.seasons = seasons;
        }
    }

    public static class ShareContentEvent extends NavigatorActionEvent {
        public IContent content;

        public ShareContentEvent(IContent content) {
            this.content = content;
        }
    }
}
