/*
 * Builds the display model for a content card screen from a ContentCardModel in one constructor
 * pass, filling public fields that the view reads. Nested parts come from factories and sub-state
 * classes such as ButtonsStateFactory, EpisodesTabStateFactory, ActionsState, TimerState and
 * RecommendationsState. Almost every field is filled only when model.content is non-null, while
 * bundles are built even without content. Private static helpers format season counts, release
 * dates and per-item arrays, and the public final predicates combine several fields into
 * visibility decisions. Fields the constructor skips keep their defaults: null, 0 or false, except
 * isLoading (true) and continueWatchTabItem (-1).
 */
package ru.valvonex.client.screensimpl.content.state;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.concurrent.TimeUnit;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.screens.UpcomingDateEpisode;
import ru.valvonex.client.screens.UpcomingState;
import ru.valvonex.client.screens.factory.BundleItemStateFactory;
import ru.valvonex.client.screensimpl.content.factory.ButtonsStateFactory;
import ru.valvonex.client.screensimpl.content.factory.EpisodesTabStateFactory;
import ru.valvonex.client.screensimpl.content.factory.FutureFakeStateFactory;
import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.SeasonsExtraInfoMap;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.Branding;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.ReleaseInfo;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Storyboard;
import ru.valvonex.models.format.Mp4;
import ru.valvonex.models.promo.PromoImage;
import ru.valvonex.models.screen.state.BundleItemState;
import ru.valvonex.models.screen.state.ButtonsState;
import ru.valvonex.models.screen.state.EpisodesTabState;
import ru.valvonex.models.screen.state.FutureFakeState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.screencontent.R;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DurationUtils;
import ru.valvonex.utils.StringUtils;

public class ContentState extends ScreenState {

    @Value
    public String title;
    @Value
    public Uri trailerUri;
    @Value
    public String posterUrl;
    @Value
    public Branding branding;
    @Value
    public String synopsis;
    @Value
    public int durationInMinutes;
    @Value
    public String duration;
    @Value
    public String meta;
    @Value
    public CharSequence iviRating;
    @Value
    public String kpRating;
    public Drawable restrictDrawable;
    @Value
    public ButtonsState buttonsState;
    @Value
    public boolean isSerial;
    @Value
    public boolean downloadVisible;
    @Value
    public EpisodesTabState[] episodesTabs;
    @Value
    public String languages;
    @Value
    public String subtitles;
    @Value
    public String serialElementsCount;
    @Value
    public ActionsState actions;
    @Value
    public AdditionalMaterialsState additionalMaterials;
    @Value
    public boolean isPreorderable;
    /**
     * Starts true and is cleared only inside the content branch, so a state built without content,
     * or by the no-argument constructor, still reports loading.
     */
    @Value
    public boolean isLoading = true;
    @Value
    public TimerState timerState;
    @Value
    public String releaseDate;
    @Value
    public String tvodDuration;
    @Value
    public RecommendationsState recommendationsState;
    @Value
    public String upcomingTitle;
    /**
     * Stays -1 unless model.episode is set; then it holds what ArrayUtils.indexOfAccepted returns
     * for the season whose id equals the episode's season.
     */
    @Value
    public int continueWatchTabItem = -1;
    @Value
    public boolean isRealQualityTooltipClicked;
    @Value
    public QualityBlockState qualityBlockState;
    @Value
    public boolean isDownloadsGuideNeedToShow;
    @Value
    public FutureFakeState futureFakeState;
    @Value
    public String bundlesTitle;
    @Value
    public BundleItemState[] bundles;

    /**
     * Leaves every field at its declared default, so isLoading is true and continueWatchTabItem is
     * -1.
     */
    public ContentState() {
    }

    /**
     * showDownload is used three times: it sets downloadVisible, gates the downloads guide and is
     * passed on to ActionsState.
     */
    public ContentState(final boolean showDownload,
                        final ContentCardInteractor.ContentCardModel model,
                        final boolean isSerial,
                        final ResourcesWrapper resourcesWrapper,
                        final TimeProvider timeProvider,
                        final PurchaseOption purchaseOption,
                        final boolean downloadInProgress,
                        final boolean isDownloadsAllowed,
                        boolean isEpisodeNumbered,
                        final boolean isRealQualityTooltipClicked,
                        final AbTestsManager abTestsManager,
                        boolean becomeSubscriberAllowed) {

        downloadVisible = showDownload;
        this.isRealQualityTooltipClicked = isRealQualityTooltipClicked;

        final IContent content = model.content;
        final boolean hasActiveSubscription = model.hasActiveSubscription;
        // Evaluated before the null check on content, which is why content != null is part of the
        // condition. The guide shows only when all conditions hold: active subscription, download
        // shown, SVOD or AVOD available, no download running and downloads allowed.
        this.isDownloadsGuideNeedToShow = hasActiveSubscription && showDownload && content != null && (content.hasSvod() || content.hasAvod()) && !downloadInProgress && isDownloadsAllowed;

        if (content != null) {
            title = content.getTitle();

            AdditionalDataInfo[] additionalData = content.getAdditionalDataInfo();
            // Only the first additional-data entry is considered; it counts as missing when the
            // array is empty, the entry is null or its files are empty.
            boolean noAdditionalData = ArrayUtils.isEmpty(additionalData) || additionalData[0] == null || ArrayUtils.isEmpty(additionalData[0].files);
            Storyboard trailer = null;
            // only trailers longer than a minute are used
            if (!noAdditionalData && DurationUtils.getDurationInSeconds(additionalData[0].duration) > 60) {
                // Qualities are tried in the order HIGH, LOW, SUPER_HIGH, HD_720, HD_1080, and the
                // first match wins.
                trailer = additionalData[0].findTrailerWithQuality(Mp4.HIGH.Name);
                if (trailer == null) {
                    trailer = additionalData[0].findTrailerWithQuality(Mp4.LOW.Name);
                }
                if (trailer == null) {
                    trailer = additionalData[0].findTrailerWithQuality(Mp4.SUPER_HIGH.Name);
                }
                if (trailer == null) {
                    trailer = additionalData[0].findTrailerWithQuality(Mp4.HD_720.Name);
                }
                if (trailer == null) {
                    trailer = additionalData[0].findTrailerWithQuality(Mp4.HD_1080.Name);
                }
            }
            // A found trailer takes priority: posterUrl is then left null here and is not filled
            // by the fallback below either.
            if (trailer != null) {
                trailerUri = Uri.parse(trailer.url);
            } else if (!ArrayUtils.isEmpty(content.getPromoImages())) {
                PromoImage[] promoImages = content.getPromoImages();
                String url = null;
                // The loop keeps overwriting url, so the last promo image whose content_format
                // contains "BackgroundImage" wins; with no match, posterUrl stays null.
                for (PromoImage promoImage : promoImages) {
                    if (promoImage.content_format != null && promoImage.content_format.contains("BackgroundImage")) {
                        url = promoImage.url;
                    }
                }
                posterUrl = url;
            }

            // Fallback poster, used only when neither a trailer nor a background image was found.
            if (trailerUri == null && posterUrl == null) {
                posterUrl = PosterUtils.getContentPosterUrl(content);
            }
            branding = content.getBranding();
            synopsis = content.getSynopsis();
            durationInMinutes = content.getDurationMinutes();
            duration = DurationUtils.parseDuration(content.getDurationMinutes(), content.getDurationString(),
                    resourcesWrapper.getString(R.string.duration),
                    resourcesWrapper.getString(R.string.duration_with_sec));
            meta = ContentUtils.getMetaInfoWithTwoGenresString(resourcesWrapper, content);
            // Ratings of zero or below leave iviRating null. The "#.#" pattern with a comma
            // separator keeps at most one decimal: 8.46 becomes "8,5" and 7.0 becomes "7".
            if (content.getIviRating() > 0) {
                final float iviRating = content.getIviRating();
                DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
                otherSymbols.setDecimalSeparator(',');
                DecimalFormat decimalFormat = new DecimalFormat("#.#", otherSymbols);
                this.iviRating = decimalFormat.format(iviRating);
            }

            // Unlike iviRating, a missing rating yields an empty string rather than null.
            kpRating = (content.getKpRating() != 0) ?
                    resourcesWrapper.getString(R.string.kinopoisk, content.getKpRating()) : "";

            restrictDrawable = ContentUtils.getRestrictContentDrawable(resourcesWrapper, content);

            buttonsState = ButtonsStateFactory.create(model,
                    hasActiveSubscription,
                    purchaseOption,
                    becomeSubscriberAllowed,
                    resourcesWrapper);

            this.isSerial = isSerial;

            // episodesTabs stays null when model.seasons is null or empty.
            Season[] seasons = model.seasons;
            if (!ArrayUtils.isEmpty(seasons)) {
                episodesTabs = buildEpisodesTabStates(seasons,
                        content.getSeasonsExtraInfoMap(),
                        content.isReverseSortOrder(),
                        resourcesWrapper,
                        hasActiveSubscription,
                        isEpisodeNumbered);
            }

            this.languages = ru.valvonex.framework.utils.ContentUtils.getLocalizations(content);
            this.subtitles = ru.valvonex.framework.utils.ContentUtils.getSubtitles(content);

            String countString = null;
            // Prefers the count that excludes fake seasons and falls back to the total. For
            // example, 3 visible seasons gives the plural text for 3; 0 visible out of 2 total
            // gives the text for 2; and 0 total leaves countString null.
            if (content.hasSeasons()) {
                int seasons_visible_count = content.getSeasonsCountWithoutFake();
                if (seasons_visible_count > 0) {
                    countString = getSeasonsCountString(seasons_visible_count, resourcesWrapper);
                } else {
                    int seasons_count = content.getSeasonsCount();
                    if (seasons_count > 0) {
                        countString = getSeasonsCountString(seasons_count, resourcesWrapper);
                    }
                }
            }
            if (countString == null && content.isCompilation()) {
                // The compilation's episode count, as IContent declares it; no count, no text.
                int n = content.getEpisodeCount();
                if (n > 0) {
                    countString = resourcesWrapper.getQuantityString(ru.valvonex.appivicore.R.plurals.episodes, n, n);
                }
            }
            this.serialElementsCount = countString;

            actions = new ActionsState(model.content, model.isInFavourite, model.isSubscribedOnNewSeries, showDownload,
                    resourcesWrapper, hasActiveSubscription, content.isFutureFake());
            additionalMaterials = new AdditionalMaterialsState(content, model.additionalMaterials,
                    resourcesWrapper, abTestsManager);

            isPreorderable = content.isPreorderable();

            // The timer and release text apply only to preorderable content that is not yet
            // purchased. The text embeds the release date when one is known and otherwise uses the
            // preorder_soon string.
            if (!content.isPurchased() && isPreorderable) {
                this.timerState = new TimerState(content);
                if (content.getReleaseDate() != null) {
                    this.releaseDate = resourcesWrapper.getString(R.string.preorder_text, content.getReleaseDate());
                } else {
                    this.releaseDate = resourcesWrapper.getString(R.string.preorder_soon);
                }
            }

            ProductOptions options = content.getProductOptions();
            if (options != null) {
                IviPurchase iviPurchase = options.getPurchase();
                if (iviPurchase != null && iviPurchase.isTvod()) {
                    // Treated as milliseconds by the conversion below; for example, 90,000 ms left
                    // is passed as 90 seconds. An expired or current rental (diff of 0 or less)
                    // sets tvodDuration to null.
                    long diff = iviPurchase.finish_time - timeProvider.getServerTime();
                    String text = null;
                    if (diff > 0) {
                        final int firstRes;
                        final int secondRes;
                        // The resource pair depends on whether the purchase has a first-watch
                        // time.
                        if (iviPurchase.hasFirstWatchTime()) {
                            firstRes = R.string.movie_details_time_expire_two;
                            secondRes = R.string.movie_details_time_expire_one;
                        } else {
                            firstRes = R.string.content_tvod_rent_till_two;
                            secondRes = R.string.content_tvod_rent_till;
                        }
                        text = ContentUtils.getTemporalWatchTimeText(resourcesWrapper, firstRes, secondRes, (int) TimeUnit.MILLISECONDS.toSeconds(diff));
                    }
                    tvodDuration = text;
                }
            }
            CardlistContent[] recommendations = model.recommendations;
            if (recommendations != null) {
                recommendationsState = new RecommendationsState(recommendations,
                        hasActiveSubscription, isPreorderable, resourcesWrapper);
            }

            // Non-serials stop loading at once. Serials stop only once model.seasons is non-null,
            // even if it is an empty array.
            if (!isSerial || (model.seasons != null)) {
                isLoading = false;
            }

            // For compilations, the earliest season release is turned into date text and
            // lowercased so it can sit inside the new_series sentence. When no text results,
            // upcomingTitle is null.
            if (content.isCompilation() && content.getSeasonsExtraInfoMap() != null) {
                SeasonExtraInfo info = content.getSeasonsExtraInfoMap().findSeasonExtraInfoWithMinReleaseInfo();
                String date = null;
                if (info != null) {
                    date = buildDateText(info.ivi_release_info, resourcesWrapper);
                    if (date != null) {
                        date = date.toLowerCase();
                    }
                }

                upcomingTitle = !StringUtils.isEmpty(date) ?
                        resourcesWrapper.getString(R.string.new_series, date) : null;
            }
            // Adds ", " after the season or episode count so the view can place the upcoming title
            // right after it; nothing is added when either part is missing.
            if (upcomingTitle != null && serialElementsCount != null) {
                serialElementsCount = serialElementsCount.concat(", ");
            }

            if (model.episode != null) {
                continueWatchTabItem = ArrayUtils.indexOfAccepted(model.seasons,
                        season -> season.id == model.episode.season);
            }

            qualityBlockState = new QualityBlockState(content, resourcesWrapper);

            // The release-date text may be null when content has no release info; it is passed
            // as-is to FutureFakeStateFactory.
            String releseDate = buildDateText(content.getReleaseInfo(), resourcesWrapper);
            futureFakeState = FutureFakeStateFactory.create(model.content, releseDate, resourcesWrapper);
        }

        // Runs outside the content branch, so bundles appear even when model.content is null.
        if (!ArrayUtils.isEmpty(model.bundles)) {
            // The bundle count only selects the plural form; no format arguments are passed.
            bundlesTitle = resourcesWrapper.getQuantityString(R.plurals.collections, model.bundles.length);
            bundles = transformBundlesToScreenStates(model.bundles, resourcesWrapper);
        }
    }

    private static String getSeasonsCountString(int n, StringResourceWrapper stringResourceWrapper) {
        return stringResourceWrapper.getQuantityString(ru.valvonex.appivicore.R.plurals.seasons, n, n);
    }

    /**
     * Returns null for null release info, and also when the month is 0 and the state is none of
     * TODAY, TOMORROW or CURRENT_WEEK. The month is 1-based: month 3 with day 5 formats day 5 with
     * months_genitive[2], while month 3 with no day returns months_dative[2] alone.
     */
    private static String buildDateText(final ReleaseInfo releaseInfo, final StringResourceWrapper stringResourceWrapper) {
        String dateString = null;
        if (releaseInfo != null) {
            UpcomingState upcomingState = new UpcomingDateEpisode(releaseInfo).buildUpcomingState();
            if (upcomingState.month != 0) {
                if (upcomingState.day != 0) {
                    String[] months = stringResourceWrapper.getStringArray(R.array.months_genitive);
                    dateString = stringResourceWrapper.getString(R.string.date, upcomingState.day, months[upcomingState.month - 1]);
                } else {
                    String[] months = stringResourceWrapper.getStringArray(R.array.months_dative);
                    dateString = months[upcomingState.month - 1];
                }
            } else if (upcomingState.state != 0) {
                switch (upcomingState.state) {
                    case UpcomingState.State.TODAY:
                        dateString = stringResourceWrapper.getString(R.string.today);
                        break;
                    case UpcomingState.State.TOMORROW:
                        dateString = stringResourceWrapper.getString(R.string.tomorrow);
                        break;
                    case UpcomingState.State.CURRENT_WEEK:
                        dateString = stringResourceWrapper.getString(R.string.on_current_week);
                        break;
                }
            }
        }
        return dateString;
    }

    @SuppressWarnings("unused")
    public final boolean hasLanguages() {
        return !TextUtils.isEmpty(languages);
    }

    @SuppressWarnings("unused")
    public final boolean hasSubtitles() {
        return !TextUtils.isEmpty(subtitles);
    }

    /**
     * Output order matches the input, and each item receives its array index.
     */
    private static BundleItemState[] transformBundlesToScreenStates(CollectionInfo[] collections, StringResourceWrapper stringProvider) {
        BundleItemState[] resultStates = new BundleItemState[collections.length];
        for (int i = 0; i < collections.length; i++) {
            resultStates[i] = BundleItemStateFactory.createForContent(i, collections[i], stringProvider);
        }
        return resultStates;
    }

    /**
     * seasonsExtraInfoMap is dereferenced for every season, so it must be non-null whenever
     * seasons is non-empty. Each tab receives its array index as its position.
     */
    private static EpisodesTabState[] buildEpisodesTabStates(final Season[] seasons,
                                                             final SeasonsExtraInfoMap seasonsExtraInfoMap,
                                                             final boolean reversedOrder,
                                                             final ResourcesWrapper resourcesWrapper,
                                                             boolean hasActiveSubscription, boolean isEpisodeNumbered) {
        EpisodesTabState[] resultStates = new EpisodesTabState[seasons.length];
        for (int i = 0; i < seasons.length; i++) {
            final Season season = seasons[i];
            final SeasonExtraInfo extraInfo = seasonsExtraInfoMap.getSeasonExtraInfo(season.id);
            resultStates[i] = EpisodesTabStateFactory.create(season, i, extraInfo, reversedOrder,
                    resourcesWrapper, hasActiveSubscription, isEpisodeNumbered);
        }
        return resultStates;
    }

    @SuppressWarnings("unused")
    public final boolean showTvodDuration() {
        return !TextUtils.isEmpty(tvodDuration);
    }

    /**
     * Preorderable content never shows the block. Otherwise serials always show it, and films show
     * it only when the duration in minutes is non-zero.
     */
    public final boolean showDurationBlock() {
        boolean show;
        if (isPreorderable) {
            show = false;
        } else {
            show = isSerial || durationInMinutes != 0;
        }
        return show;
    }

    @SuppressWarnings("unused")
    public final boolean showSeasonButton(final CharSequence compilationButtonName) {
        return episodesTabs != null && compilationButtonName != null;
    }

    /**
     * Needs a future-fake state flagged as such, and is suppressed for preorderable content.
     */
    public final boolean showFutureDateText() {
        return futureFakeState != null && futureFakeState.isFutureFake && !isPreorderable;
    }
}
