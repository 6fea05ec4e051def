/*
 * Routes user inputs on a content screen to navigator calls. The constructor registers one handler
 * per input class, covering offline files, persons, downloads, trailers, watch and buy events,
 * login, links, sharing and long clicks. Most watch and buy handlers funnel into two shared
 * helpers: openPlayerOrShowFadedPopup either plays a video or, for a faded series, shows a popup
 * naming the resolved episode, and openChooseContentQuality fills quality-screen init data from
 * the content or the current season. The nested event classes only carry fields that the handlers
 * read, and ContentEvent gives its subclasses content, season and episode.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import ru.valvonex.client.R;

import javax.inject.Inject;

import ru.valvonex.actions.content.OpenPurchaseOptionsScreenAction;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialItemClickEvent;
import ru.valvonex.client.screensimpl.fadedcontent.event.EpisodeItemClickEvent;
import ru.valvonex.client.screensimpl.fadedcontent.event.OpenTrailerClickEvent;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.constants.PopupSubtypes;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.Branding;
import ru.valvonex.models.content.ContentForPlayer;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.models.screen.initdata.LoginInitData;
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData;
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

/**
 * Navigation goes through mNavigator, which is inherited from the base class and filled by the
 * super call in the constructor.
 */
@BasePresenterScope
public class ContentNavigationInteractor extends BaseNavigationInteractor {

    /**
     * Supplies the localized popup texts, including the formatted next-episode line.
     */
    public final StringResourceWrapper mStrings;
    public final AppBuildConfiguration mAppBuildConfiguration;

    /**
     * Builds the quality screen's init data from the content kind. Kind 1 uses the content's own
     * id and marks it CARTOON when that applies. Kind 2 uses the current season's id with type
     * SEASON, so currentSeason must be non-null for it. Any other kind opens nothing.
     */
    public final void openChooseContentQuality(IContent content, Season currentSeason) {
        ChooseContentQualityInitData data = new ChooseContentQualityInitData();
        switch (content.getKind()) {
            case 1 -> {
                data.contentId = content.getContentId();
                // contentType is left as constructed unless the content is a cartoon.
                if (content.isCartoon()) {
                    data.contentType = ChooseContentQualityInitData.ContentType.CARTOON;
                }
                content.isDrmOnly();

                mNavigator.showChooseContentQualityScreen(data);
            }
            case 2 -> {

                // The season id replaces the content id, so the quality screen works on the chosen
                // season rather than the whole series.
                data.contentId = currentSeason.seasonExtraInfo.season_id;
                data.contentType = ChooseContentQualityInitData.ContentType.SEASON;
                content.isDrmOnly();
                mNavigator.showChooseContentQualityScreen(data);
            }
        }
    }

    /**
     * An explicit video is played at once from its continue-watch time. Otherwise the episode
     * comes from the season, or the content is wrapped as a Video when there is no season.
     */
    public final void openPlayerOrShowFadedPopup(IContent content, Season currentSeason, Video video) {

        if (video != null) {
            mNavigator.playVideo(video.getContinueWatchTimeSec(), video);
        } else {
            // A series counts as faded when the content has fading_series set and the season's
            // first episode is fake. Without a season the series does not count as faded.
            boolean isFadedSeries = content.getExtraProperties().fading_series
                    && currentSeason != null && currentSeason.getEpisode(0).fake;
            Video episode;
            if (currentSeason != null) {
                episode = currentSeason.getFirstWatchable(isFadedSeries);
            } else {
                episode = new Video(content);
            }

            // A faded series never starts playback here. The popup gets the content paired with
            // the resolved episode and two texts.
            if (isFadedSeries) {
                Video[] episodes = currentSeason.episodes;
                // The second episode is checked first, so [fake, fake] gives faded_popup_old and
                // [fake, real] gives faded_popup_new. A faded series already has a fake first
                // episode, so one of the two texts is always chosen. The season must hold at least
                // two episodes.
                String firstEpisodeFaded = "";
                if (episodes[1].fake) {
                    firstEpisodeFaded = mStrings.getString(R.string.faded_popup_old);
                } else if (episodes[0].fake) {
                    firstEpisodeFaded = mStrings.getString(R.string.faded_popup_new);
                }

                // The resolved episode's number is formatted into the next-episode text.
                String nextEpisodeString = mStrings.getString(R.string.next_episode_text, episode.episode);
                mNavigator.showFadedPopupScreen(new ContentForPlayer(content, episode), nextEpisodeString, firstEpisodeFaded);
            } else {
                mNavigator.playVideo(episode.getContinueWatchTimeSec(), episode);
            }

        }
    }

    @Inject
    public ContentNavigationInteractor(Navigator navigator,
                                       DialogsController dialogsController,
                                       DownloadStorageHandler downloadStorageHandler,
                                       StringResourceWrapper strings,
                                       AppBuildConfiguration appBuildConfiguration) {

        super(navigator);
        mStrings = strings;
        mAppBuildConfiguration = appBuildConfiguration;

        // Kind 0 makes the shared handler cast its target to this interactor and play the file
        // with the last argument false. The other kinds pass true.
        registerInputHandler(OfflineFile.class, new OfflineFileInputHandler(this, dialogsController, downloadStorageHandler, 0));

        registerInputHandler(Person.class, value -> {
            Person person = value;
            // Only the first person type's id is used, so person_types must hold at least one
            // entry.
            int type = person.person_types[0].id;
            mNavigator.showPersonScreen(person, type);
        });

        registerInputHandler(DownloadEvent.class, value -> {
            DownloadEvent item = value;
            mNavigator.showDownloadStartScreen(item.content);
        });

        registerInputHandler(DownloadSerialEvent.class, value -> {
            DownloadSerialEvent item = value;
            mNavigator.showDownloadStartSerialScreen(item.content, 0);
        });

        registerInputHandler(RateContentPopupScreenInitData.class, data -> mNavigator.showRateContentPopupScreen(data));

        // Plays the first additional-data entry from the event's start position. Nothing happens
        // when the content is null or has no entries.
        registerInputHandler(OpenTrailerClickEvent.class, value -> {
            OpenTrailerClickEvent event = value;
            IContent content = event.content;
            if (content != null) {
                AdditionalDataInfo[] trailers = content.getAdditionalDataInfo();
                if (!ArrayUtils.isEmpty(trailers)) {
                    final int id = trailers[0].additional_data_id;
                    final int position = event.startPosition;
                    mNavigator.playTrailer(content, id, position);
                }
            }
        });

        // Picks the item whose purchase state decides the route: the explicit episode first, then
        // the season's first watchable episode when the season has episodes, then the content
        // itself.
        registerInputHandler(WatchContentEvent.class, value -> {
            WatchContentEvent event = value;
            IContent watchedContent = event.content;
            Season currentSeason = event.season;
            Video currentEpisode = event.episode;
            IContent actualContent = currentEpisode != null
                    ? currentEpisode
                    : currentSeason != null && ArrayUtils.notEmpty(currentSeason.episodes)
                    ? currentSeason.getFirstWatchable(false) : watchedContent;

            // A null choice goes to Assert.fail, and this branch navigates nowhere.
            if (actualContent == null) {
                Assert.fail("actualContent cannot be null");
            } else if (actualContent.isFake()) {
                if (!actualContent.isPreorderable()) {
                    openPlayerOrShowFadedPopup(watchedContent, currentSeason, currentEpisode);
                } else if (!actualContent.isPurchased()) {
                    openChooseContentQuality(watchedContent, currentSeason);
                }
            } else if (actualContent.hasAvod() || actualContent.hasSvod()) {
                if (actualContent.isPurchasedBySubscription() || (actualContent.hasPaid() && actualContent.isPurchased())) {
                    openPlayerOrShowFadedPopup(watchedContent, currentSeason, currentEpisode);
                } else if (!actualContent.isPurchased()) {
                    // The landing gets the item's id as contentId, the product options'
                    // subscription id as subscriptionId, and the type COMPILATION or CONTENT.
                    int subscriptionId = actualContent.getId();
                    boolean compilation = actualContent.isCompilation();
                    int productId = actualContent.getProductOptions().getSubscriptionId();
                    LandingInitData landingInitData = LandingInitData.create(NavigationContext.LANDING_FROM_CC);
                    ObjectType chooseType = compilation ? ObjectType.COMPILATION : ObjectType.CONTENT;
                    landingInitData.contentId = subscriptionId;
                    landingInitData.contentType = chooseType;
                    landingInitData.subscriptionId = productId;
                    mNavigator.showLanding(landingInitData);

                } else {
                    openPlayerOrShowFadedPopup(watchedContent, currentSeason, currentEpisode);
                }
            } else if (actualContent.hasEst() || actualContent.hasTvod()
                    || actualContent.isPreorderable()) {
                if (actualContent.isPurchased()) {
                    openPlayerOrShowFadedPopup(watchedContent, currentSeason, currentEpisode);
                } else {
                    openChooseContentQuality(watchedContent, currentSeason);
                }
            }
        });

        registerInputHandler(WatchTrailerEvent.class, value -> {
            WatchTrailerEvent event = value;
            IContent content = event.content;
            if (content != null) {
                AdditionalDataInfo[] trailerInfos = content.getAdditionalDataInfo();
                if (!ArrayUtils.isEmpty(trailerInfos)) {
                    // Looks up the requested trailer id and falls back to the first entry, so an
                    // unknown id still plays a trailer. Playback always starts at 0.
                    AdditionalDataInfo trailerToPlay = ArrayUtils.find(trailerInfos, adi -> adi.additional_data_id == event.trailerId);
                    if (trailerToPlay == null) {
                        trailerToPlay = trailerInfos[0];
                    }
                    mNavigator.playTrailer(content, trailerToPlay.additional_data_id, 0);
                }
            }
        });

        registerInputHandler(WatchContentWithAdEvent.class, value -> {
            WatchContentWithAdEvent event = value;
            final IContent content = event.content;

            // Only AVOD content plays here. EST or TVOD content goes to quality selection, and
            // other content is ignored. The event's content must be non-null.
            if (content.hasAvod()) {
                openPlayerOrShowFadedPopup(content, event.season, event.episode);

            } else if (content.hasEst() || content.hasTvod()) {
                openChooseContentQuality(content, event.season);
            }
        });

        registerInputHandler(BuySeasonOrSubscriptionEvent.class, value -> {
            BuySeasonOrSubscriptionEvent event = value;
            IContent content = event.content;
            Season season = event.season;
            // The season's first episode decides the route, so the season needs at least one
            // episode.
            Video episode = season.episodes[0];

            if (ContentPaidType.hasSvod(episode.content_paid_types)) {
                // For a compilation the landing uses the episode's id and product options;
                // otherwise it uses the content's.
                int subscriptionId = content.isCompilation() ? episode.id : content.getId();
                boolean compilation = content.isCompilation();
                int productId = content.isCompilation() ? episode.productOptions.getSubscriptionId() : content.getProductOptions().getSubscriptionId();
                LandingInitData landingInitData = LandingInitData.create(NavigationContext.LANDING_FROM_CC);
                ObjectType chooseType = compilation ? ObjectType.COMPILATION : ObjectType.CONTENT;
                landingInitData.contentId = subscriptionId;
                landingInitData.contentType = chooseType;
                landingInitData.subscriptionId = productId;
                mNavigator.showLanding(landingInitData);

            } else if (ContentPaidType.hasTvod(episode.content_paid_types) || ContentPaidType.hasEst(episode.content_paid_types)) {
                openChooseContentQuality(content, season);
            }
        });

        registerInputHandler(BuySeasonEvent.class, value -> {
            BuySeasonEvent event = value;
            openChooseContentQuality(event.content, event.season);
        });

        registerInputHandler(EpisodeItemClickEvent.class, value -> {
            EpisodeItemClickEvent event = value;
            final IContent content = event.content;
            // seasonNumber indexes the seasons array directly. A null season or episode, or an
            // episode that is not AVOD, not purchased and not SVOD bought by subscription, leads
            // to no navigation.
            Season season = event.seasons[event.seasonNumber];
            if (season != null) {
                final Video episode = season.getEpisode(event.episodeNumber);
                if (episode != null
                        && (ContentPaidType.hasAvod(episode.content_paid_types)
                        || episode.isPurchased()
                        || (ContentPaidType.hasSvod(episode.content_paid_types) && episode.isPurchasedBySubscription()))) {
                    openPlayerOrShowFadedPopup(content, season, episode);
                }
            }
        });

        registerInputHandler(LoginInitData.class, data -> mNavigator.showLogin(data));

        registerInputHandler(AdditionalMaterialItemClickEvent.class, data -> {
            AdditionalMaterialItemClickEvent event = data;

            // position indexes the additional-data array directly, so it must be in range.
            AdditionalDataInfo additionalInfo = event.content.getAdditionalDataInfo()[event.position];
            mNavigator.playTrailer(event.content, additionalInfo.additional_data_id, 0);
        });


        registerInputHandler(CreatorsRequestInteractor.PersonModel.class, data -> {
            CreatorsRequestInteractor.PersonModel item = data;
            mNavigator.showPersonScreen(item.person, item.personTypeId);
        });

        // Any Integer input opens the downloads screen; its value is ignored.
        registerInputHandler(Integer.class, o -> mNavigator.showDownloads());

        registerInputHandler(Branding.class, data -> {
            Branding branding = data;
            String link = branding.link;
            mNavigator.openLinkWithAudit(link, false);
        });

        registerInputHandler(OpenMotivationToPush.class, data -> {
            mNavigator.showMotivationToPushes(PopupSubtypes.MOTIVATION_TO_PUSH_ADD_TO_WATCH_LATER);
        });

        registerInputHandler(ShareContentEvent.class, data -> {
            ShareContentEvent event = data;
            IContent content = event.content;
            // Sharing is skipped for null content.
            if (content != null) {
                mNavigator.shareContent(content, false);
            }
        });

        registerInputHandler(LongClickContentScreenInitData.class, data -> mNavigator.showLongClickContent(data));

    }

    /**
     * Navigation events
     */
    public static class NavigatorActionEvent {

    }

    public static class DownloadEvent extends NavigatorActionEvent {
        public final IContent content;

        public DownloadEvent(IContent content) {
            this.content = content;
        }
    }

    public static class DownloadSerialEvent extends NavigatorActionEvent {
        public final IContent content;

        public DownloadSerialEvent(IContent content, Season[] serials) {
            // content is asserted non-null before it is stored.
            Assert.assertNotNull(content);
            this.content = content;
        }
    }

    public static class WatchTrailerEvent {
        public final IContent content;
        public final int trailerId;

        public WatchTrailerEvent(IContent content, int trailerId) {
            this.content = content;
            this.trailerId = trailerId;
        }
    }

    public static class OpenMotivationToPush {

    }

    public static class ShareContentEvent extends NavigatorActionEvent {

        public final IContent content;

        public ShareContentEvent(IContent content) {
            this.content = content;
        }
    }

    /**
     * Base for the watch and buy events. The two-argument subclass constructors leave episode
     * null, which sends the handlers to season or content resolution.
     */
    public static class ContentEvent extends NavigatorActionEvent {
        public final IContent content;
        public final Season season;
        public final Video episode;

        public ContentEvent(IContent content, Season season, Video episode) {
            this.content = content;
            this.season = season;
            this.episode = episode;
        }
    }

    public static class WatchContentWithAdEvent extends ContentEvent {
        public WatchContentWithAdEvent(IContent content, Season season) {
            super(content, season, null);
        }

        public WatchContentWithAdEvent(IContent content, Season season, Video episode) {
            super(content, season, episode);
        }
    }

    public static class WatchContentEvent extends ContentEvent {
        public WatchContentEvent(IContent content, Season season) {
            super(content, season, null);
        }

        public WatchContentEvent(IContent content, Season season, Video episode) {
            super(content, season, episode);
        }

        public WatchContentEvent(IContent content, Season season, Video episode, OpenPurchaseOptionsScreenAction action) {
            this(content, season, episode);
        }
    }

    public static class BuySeasonEvent extends ContentEvent {
        public BuySeasonEvent(IContent content, Season season) {
            super(content, season, null);
        }
    }

    public static class BuySeasonOrSubscriptionEvent extends ContentEvent {
        public BuySeasonOrSubscriptionEvent(IContent content, Season season) {
            super(content, season, null);
        }
    }
}
