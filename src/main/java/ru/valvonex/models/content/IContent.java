package ru.valvonex.models.content;

import ru.valvonex.models.SeasonsExtraInfoMap;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.subscription.SubscriptionName;

/**
 * Common read view of a content item. Implementations may answer these getters from a nested
 * object: PurchasedSeason answers most of them from its parent compilation.
 */
public interface IContent extends IBackgroundHolder {

    int getKind();

    int getId();

    String getTitle();

    String getSynopsis();

    String getHru();

    String getContentTitle();

    int[] getGenres();

    int[] getCategories();

    int getEpisodeCount();

    float getIviRating();

    String getDurationString();

    int getDurationMinutes();

    ContentPaidType[] getContentPaidTypes();

    String getBestWatchBefore();

    boolean isAvodOnly();

    boolean hasAvod();

    boolean hasTvod();

    boolean hasFree();

    boolean hasSvod();

    boolean hasPaid();

    /** As the older BaseContent had it: a paid type is among the content's paid types. */
    default boolean isPaid() {
        return hasPaid();
    }

    boolean hasBlockbuster();

    boolean hasEst();

    boolean hasFutureSvod();

    boolean hasFutureAvod();

    boolean hasFutureEst();

    boolean isDrmOnly();

    boolean is3DAvailable();

    boolean is3DAvailableAll();

    boolean isHDRAvailableAll();

    boolean isDVAvailableAll();

    boolean isUHDAvailable();

    boolean isUHDAvailableAll();

    boolean isHdr10plusAvailable();

    boolean isHdr10plusAvailableAll();

    boolean isHDRAvailable();

    boolean isFullHDAvailable();

    boolean isFullHDAvailableAll();

    boolean isHDAvailable();

    boolean isHDAvailableAll();

    boolean isM51Available();

    boolean isDVAvailable();

    boolean isAllowDownload();

    /**
     * The download rules of the older API, which sent separate vr/er download flags. The current
     * answer sends allow_download only, which is taken as the vr flag; no er flag comes.
     */
    default boolean isVrAllowDownload() {
        return isAllowDownload();
    }

    default boolean isErAllowDownload() {
        return false;
    }

    /** Downloadable only once bought as EST: the er flag without the vr one, on EST content. */
    default boolean isOnlyForESTEnableDownload() {
        return !isVrAllowDownload() && isErAllowDownload() && hasEst();
    }

    /** Downloadable whatever the user has bought; no flag of the answer says so. */
    default boolean isLightAllowedDownload() {
        return false;
    }

    default boolean isTvodDownloadRuleAllow() {
        final ProductOptions productOptions = getProductOptions();
        return !isOnlyForESTEnableDownload() && isVrAllowDownload() && hasTvod() && productOptions != null && productOptions.hasTvodPurchase();
    }

    default boolean isEstDownloadRuleAllow() {
        final ProductOptions productOptions = getProductOptions();
        return isOnlyForESTEnableDownload() && productOptions != null && productOptions.hasEstPurchase();
    }

    /** Whether a subscription is active comes from the caller. */
    default boolean isAvodSvodDownloadRuleAllow(boolean isHasActiveSubscription) {
        return !isOnlyForESTEnableDownload() && isVrAllowDownload() && (hasFree() || hasSvod()) && isHasActiveSubscription;
    }

    /** Available content that the download flags allow. */
    default boolean isEnableDownload() {
        return isAvailable() && isAllowDownload() && (isVrAllowDownload() || isErAllowDownload());
    }

    /** Not unavailable on the current subsite, not fake and not preorderable. */
    default boolean isAvailable() {
        return !isUnavailableOnCurrentSubsite() && !isFake() && !isPreorderable();
    }

    boolean isFake();

    boolean isFutureFake();

    /**
     * A fake (announced) content that can't be preordered and isn't bought yet.
     */
    default boolean isFakeNotBooked() {
        return isFake() && !isPreorderable() && !isPurchased();
    }

    boolean isPurchaseOptionsEmpty();

    ProductOptions[] getReplicasProductOptions();

    void setProductOptions(ProductOptions productOptions);

    void setReplicasProductOptions(ProductOptions[] replicasProductOptions);

    ProductOptions getProductOptions();

    ContentShield[] getContentShields();

    Rating getRating();

    IviPurchase getPurchase();

    String getShortDescription();

    ExtraProperties getExtraProperties();

    int getWatchTime();

    /** How much of it is watched, in percent; 0 where the content keeps no such share. */
    default int getWatchPercent() {
        return 0;
    }

    void setWatchTime(int watchTime);

    int getContentId();

    Integer getPosterId();

    String getPosterUrl(String key);

    ContentShield getPosterShield();

    String getShareLink();

    DescriptorLocalization[] getLocalizations();

    /** The content's subtitles; null when it has none. */
    default Subtitle[] getSubtitles() {
        return null;
    }

    int getRestrict();

    /** The age restriction as shown, e.g. 16 gives "16+" (as the older BaseContent wrote it). */
    default String getRestrictText() {
        return getRestrict() + "+";
    }

    SeasonExtraInfo findSeasonWithMinReleaseInfo();

    boolean isVideo();

    boolean isMovie();

    boolean isCartoon();

    boolean isCompilation();

    boolean isCollection();

    boolean hasSerialCategory();

    /** A serial: the serial category (as Content reads it). */
    default boolean isSerial() {
        return hasSerialCategory();
    }

    /** A TV programme: the programmes category (16, beside 14 films, 15 serials, 17 cartoons). */
    default boolean isProgram() {
        final int[] categories = getCategories();
        if (categories != null) {
            for (final int category : categories) {
                if (category == 16) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A mobile package (content bundle) is offered: only the content card carries the flag. */
    default boolean isMobilePackageAvailable() {
        return false;
    }

    boolean hasReviews();

    float getKpRating();

    int getSeason();

    int getEpisode();

    /** The numbers of the episodes the content lists, as the older callers read them; null when it lists none. */
    default int[] getEpisodes() {
        return null;
    }

    boolean hasUpcomingEpisodes();

    int getSeasonId();

    ReleaseInfo getReleaseInfo();

    Compilation getCompilation();

    SeasonExtraInfo[] getSeasons();

    /**
     * The seasons keyed by their number, the shape the older callers look seasons up in; null
     * when there are no seasons.
     */
    default SeasonsExtraInfoMap getSeasonsExtraInfoMap() {
        final SeasonExtraInfo[] seasons = getSeasons();
        if (seasons == null || seasons.length == 0) {
            return null;
        }
        final SeasonsExtraInfoMap map = new SeasonsExtraInfoMap();
        for (SeasonExtraInfo season : seasons) {
            if (season != null) {
                map.mSeasonExtraInfoMap.put(season.number, season);
            }
        }
        return map;
    }

    /** The partner badge's name; only Content carries one (badge_name). */
    default String getBadgeName() {
        return null;
    }

    /** The server's release date text (ivi_release_date); null where the content has none. */
    default String getReleaseDate() {
        return null;
    }

    /** getDurationMinutes in seconds. */
    default int getDurationSeconds() {
        return getDurationMinutes() * 60;
    }

    /** The card's background image; only the film/serial card carries one (background). */
    default Background getBackground() {
        return null;
    }

    boolean isVirtualSeason();

    String getSeasonTitle();

    boolean hasSeasons();

    int getSeasonsCountWithoutFake();

    /** All the seasons, fake ones included (getSeasonsCountWithoutFake counts the available ones). */
    default int getSeasonsCount() {
        final SeasonExtraInfo[] seasons = getSeasons();
        return seasons == null ? 0 : seasons.length;
    }

    int getPurchasedSeasonsCount();

    int getCompilationId();

    String getCompilationTitle();

    int getYear();

    int[] getYears();

    boolean isReverseSortOrder();

    boolean isUnavailableOnCurrentSubsite();

    int getCountry();

    SubscriptionName[] getSubscriptionNames();

    AdditionalDataInfo[] getAdditionalDataInfo();

    /** The first additional material of type "trailer", or null. */
    default AdditionalDataInfo getTrailer() {
        final AdditionalDataInfo[] data = getAdditionalDataInfo();
        if (data != null) {
            for (AdditionalDataInfo info : data) {
                if (info != null && AdditionalDataType.TRAILER.getToken().equals(info.data_type)) {
                    return info;
                }
            }
        }
        return null;
    }

    default boolean hasTrailer() {
        return getTrailer() != null;
    }

    boolean isPreorderable();

    boolean isPurchasedBySubscription();

    boolean isFading();

    boolean isPurchasedFake();

    /** Codes of the countries the content is available in; null: not given. */
    default String[] getAvailableInCountries() {
        return null;
    }

    /** Keys of the subsites (platforms) the content is available on; null: not given. */
    default String[] getSubsitesAvailability() {
        return null;
    }

    boolean isPurchased();

    /**
     * The content's banner: the first branding of a film or serial card (the only content that
     * carries brandings), else null.
     */
    default Branding getBranding() {
        final Branding[] branding = this instanceof FilmSerialCardContent ? ((FilmSerialCardContent) this).branding : null;
        return branding == null || branding.length == 0 ? null : branding[0];
    }

    /**
     * The episode count of each season (JSON seasons_content_total), which the episode loaders page
     * by; null where the content does not carry it (the short content info does).
     */
    default SeasonsContentTotal getSeasonsContentTotal() {
        return null;
    }

    /** The number of its last season, -1 without seasons (the TV fading series row's title). */
    default int getLastSeason() {
        final SeasonExtraInfo[] seasons = getSeasons();
        final SeasonExtraInfo last = seasons == null || seasons.length == 0 ? null : seasons[seasons.length - 1];
        return last == null ? -1 : last.number;
    }

    /** The season with this number among its seasons, or null (the TV play button's season). */
    default SeasonExtraInfo getSeasonInfo(int season) {
        final SeasonExtraInfo[] seasons = getSeasons();
        if (seasons != null) {
            for (SeasonExtraInfo info : seasons) {
                if (info != null && info.number == season) {
                    return info;
                }
            }
        }
        return null;
    }

    /** The count of its available seasons, 0 for a virtual season (the TV description's line). */
    default int getSeasonsCountWithoutFakeOrVirtual() {
        return isVirtualSeason() ? 0 : getSeasonsCountWithoutFake();
    }

    /**
     * Whether the TV pages opened it from a local card (the recommendation settings then show it
     * as a poster block); Content keeps the mark, other models answer false.
     */
    default boolean isLocalContent() {
        return false;
    }

    /** Marks it as opened from a local card, where the model keeps the mark (Content). */
    default void setIsLocalContent() {
    }

    /** Seconds left of a preorder discount; no content model carries such a timer, so none (0). */
    default int getDiscountSeconds() {
        return 0;
    }

    /**
     * Copies only the fields LightContent carries. categories, years, year and ivi_release_info
     * are left unset, so a round trip through LightContent.toContent() loses them. The returned
     * arrays and objects are stored as given.
     */
    default LightContent toLightContent() {
        final LightContent lightContent = new LightContent();
        lightContent.id = getId();
        lightContent.kind = getKind();
        lightContent.title = getTitle();
        lightContent.content_paid_types = getContentPaidTypes();
        lightContent.fake = isFake();
        lightContent.extra_properties = getExtraProperties();
        lightContent.restrict = getRestrict();
        lightContent.genres = getGenres();
        // getPosterOriginals is not declared here, so it comes in through IBackgroundHolder; it
        // fills the posters field.
        lightContent.posters = getPosterOriginals();
        lightContent.shields = getContentShields();
        lightContent.subscription_names = getSubscriptionNames();
        lightContent.preorderable = isPreorderable();
        lightContent.share_link = getShareLink();

        return lightContent;
    }
}
