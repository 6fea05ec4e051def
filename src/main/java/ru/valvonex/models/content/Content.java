/*
 * Holds one catalog item mapped from JSON through its @Value fields, and answers the IContent
 * queries about it: paid types, video formats, images, seasons, ratings, durations and purchase
 * state. Most getters return a field as is. The others combine fields with fallbacks, such as the
 * rating and the duration. The purchase checks all read getProductOptions, which returns null here
 * while its setter stores nothing, so they report no purchase unless a subclass supplies options.
 * The episode, season and compilation accessors return -1, null or false as defaults. equals and
 * hashCode use id, fake and seasons, and compareTo orders by id.
 */
package ru.valvonex.models.content;

import androidx.annotation.Nullable;

import java.util.Arrays;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.Property;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.subscription.SubscriptionName;
import ru.valvonex.models.promo.PromoImage;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public class Content extends BaseValue  implements Comparable<Object>,
        IContent {
    /** A number (such as a season's) that the content does not have. */
    public static final int NOT_EXISTS = -1;


    /**
     * Read by compareTo, equals, hashCode and getId, and through getContentId it is the content id
     * unless a subclass reports a video from a compilation.
     */
    @Value(jsonKey = "id")             public int id;
    @Value(jsonKey = "seasons")        public SeasonExtraInfo[] seasons;
    /**
     * Stays -1 until set; isVideo, isCompilation and isCollection compare it with fixed values,
     * and -1 matches none of them.
     */
    @Value(jsonKey = "kind")           public int kind = -1;
    @Value(jsonKey = "year")           public int year = 0;
    @Value(jsonKey = "years")          public int[] years;
    @Value(jsonKey = "categories")     public int[] categories;
    @Value(jsonKey = "genres")         public int[] genres;
    @Value(jsonKey = "title")          public String title;
    @Value                             public String duration = null;
    @Deprecated
    @Value                             public int duration_minutes = -1;
    @Value(jsonKey = "description")    public String description;
    @Value(jsonKey = "synopsis")       public String synopsis;
    /**
     * A nullable Integer, so a missing synopsis id stays null rather than reading as 0.
     */
    @Value(jsonKey = "synopsis_id")    public @Nullable Integer synopsisId;
    @Value(jsonKey = "localizations")  public DescriptorLocalization[] localizations;
    @Value(jsonKey = "subtitles")      public Subtitle[] subtitles;
    @Value(jsonKey = "shields")        public ContentShield[] shields;
    @Value(jsonKey = "share_link")     public String share_link = null;
    @Value(jsonKey = "replicas")       public int[] replicas;
    @Value(jsonKey = "used_to_be_paid") public boolean used_to_be_paid;
    @Value(jsonKey = "best_watch_before") public String best_watch_before;
    @Value(jsonKey = "content_paid_types") public ContentPaidType[] content_paid_types;
    @Value(jsonKey = "rating")         public Rating rating;
    /**
     * -1 until set, and getPurchasedSeasonsCount returns it unchanged.
     */
    @Value                             public int purchased_seasons_count = -1;
    @Value(jsonKey = "hru")            public String hru;
    @Value(jsonKey = "episode_count")  public int episode_count;
    @Value(jsonKey = "subscription_names") public SubscriptionName[] subscription_names;
    @Value(jsonKey = "short_description")   public String short_description;
    @Value(jsonKey = "unavailable_on_current_subsite") public boolean unavailable_on_current_subsite = false;

    /**
     * Feeds equals and hashCode, and the upcoming, purchased-fake and future-fake checks.
     */
    @Value(jsonKey = "fake")           public boolean fake = false;
    @Value(jsonKey = "preorderable")   public boolean preorderable = false;
    @Value(jsonKey = "ivi_release_date") public String  ivi_release_date;
    @Value(jsonKey = "ivi_pseudo_release_date") public String ivi_pseudo_release_date;
    @Value(jsonKey = "ivi_release_info") public ReleaseInfo ivi_release_info;
    @Value(jsonKey = "promo_images")   public PromoImage[] promo_images = null;
    @Value(jsonKey = "posters")        public Image[] poster_originals = null;
    @Value(jsonKey = "title_image")    public Image[] title_image = null;
    @Value(jsonKey = "thumbs")         public Image[] thumb_originals = null;
    @Value(jsonKey = "preview")        public Image[] preview = null;
    @Value(jsonKey = "additional_data") public AdditionalDataInfo[] additional_data;
    @Value(jsonKey = "extra_properties") public ExtraProperties extra_properties;

    @Value(jsonKey = "badge_name")     public String badgeName;
    /**
     * Null until set; getRestrict turns null into -1.
     */
    @Value(jsonKey = "restrict")       public @Nullable Integer restrict = null;
    @Value(jsonKey = "country")        public int country = -1;
    @Value(jsonKey = "properties")     public Property[] properties;
    /**
     * The fallback getIviRating returns when rating has no positive ready main value.
     */
    @Value(jsonKey = "ivi_rating_10")    public float ivi_rating_10 = 0f;
    @Value(jsonKey = "kp_rating")        public float kp_rating = 0f;
    @Value(jsonKey = "imdb_rating")      public float imdb_rating = 0f;

    @Value(jsonKey = "has_awards")       public boolean has_awards;
    @Value(jsonKey = "has_creators")     public boolean has_creators;
    @Value(jsonKey = "has_reviews")      public boolean has_reviews;
    @Value(jsonKey = "3d_available")     public boolean tech_3d_available;
    @Value(jsonKey = "3d_available_all") public boolean tech_3d_available_all;
    @Value(jsonKey = "hd_available")     public boolean tech_hd_available;
    @Value(jsonKey = "hd_available_all") public boolean tech_hd_available_all;
    @Value(jsonKey = "fullhd_available") public boolean tech_full_hd_available;
    @Value(jsonKey = "fullhd_available_all") public boolean tech_full_hd_available_all;
    @Value(jsonKey = "uhd_available")     public boolean tech_uhd_available;
    @Value(jsonKey = "uhd_available_all") public boolean tech_uhd_available_all;

    @Value(jsonKey = "hdr10plus_available") public boolean tech_hdr_plus_available;
    @Value(jsonKey = "hdr10plus_available_all") public boolean tech_hdr_plus_available_all;
    @Value(jsonKey = "hdr10_available") public boolean tech_hdr_available;
    @Value(jsonKey = "hdr10_available_all") public boolean tech_hdr_available_all;

    @Value(jsonKey = "dv_available")     public boolean tech_dv_available;
    @Value(jsonKey = "dv_available_all") public boolean tech_dv_available_all;
    @Value(jsonKey = "has_5_1")          public boolean tech_5_1_available;

    @Value(jsonKey = "hdr10plus_available") public boolean tech_hdr10plus_available;
    @Value(jsonKey = "hdr10plus_available_all") public boolean tech_hdr10plus_available_all;

    @Override
    public final int compareTo(Object o) {
        // Orders by id alone. The argument must be a Content, or the cast throws
        // ClassCastException; a null argument fails on content.id.
        Content content = (Content) o;
        return Integer.compare(id, content.id);
    }

    @Override
    public boolean isFake() {
        return fake;
    }

    @Override
    public boolean isPreorderable() {
        return preorderable;
    }

    @Override
    public String getBestWatchBefore() {
        return best_watch_before;
    }

    @Override
    public ProductOptions getProductOptions() {
        // Returns null in this class, and setProductOptions below discards its argument.
        // isPurchased, getPurchase, isPurchaseOptionsEmpty, isPurchasedFake and isCastRestricted
        // therefore see no options unless a subclass overrides this.
        return null;
    }

    @Override
    public void setProductOptions(ProductOptions productOptions) {

    }

    @Override
    public boolean hasBlockbuster() {
        // hasBlockbuster through hasFree each pass content_paid_types to the matching static check
        // in ContentPaidType.
        return ContentPaidType.hasBlockbuster(content_paid_types);
    }

    @Override
    public boolean hasSvod() {
        return ContentPaidType.hasSvod(content_paid_types);
    }

    @Override
    public boolean hasTvod() {
        return ContentPaidType.hasTvod(content_paid_types);
    }

    @Override
    public boolean hasAvod() {
        return ContentPaidType.hasAvod(content_paid_types);
    }

    @Override
    public boolean hasEst() {
        return ContentPaidType.hasEst(content_paid_types);
    }

    @Override
    public boolean hasPaid() {
        return ContentPaidType.hasPaid(content_paid_types);
    }

    @Override
    public boolean hasFree() {
        return ContentPaidType.hasFree(content_paid_types);
    }

    @Override
    public final DescriptorLocalization[] getLocalizations() {
        return localizations;
    }

    @Override
    public Subtitle[] getSubtitles() {
        return subtitles;
    }

    @Override
    public AdditionalDataInfo[] getAdditionalDataInfo() {
        return additional_data;
    }

    @Override
    public ProductOptions[] getReplicasProductOptions() {
        return null;
    }

    /** Content holds no replicas' options (as setProductOptions, DownloadableContent keeps them). */
    @Override
    public void setReplicasProductOptions(ProductOptions[] replicasProductOptions) {
    }

    @Override
    public int getWatchTime() {
        // -1 means no watch time; setWatchTime stores nothing, so this value never changes in this
        // class.
        return -1;
    }

    @Override
    public void setWatchTime(int time) {
    }

    @Override
    public int getSeason() {
        // -1 means no season. getEpisode, getCompilationId and getSeasonId return the same
        // default.
        return -1;
    }

    @Override
    public String getSeasonTitle() {
        return null;
    }

    @Override
    public boolean hasSerialCategory() {
        // Looks up a fixed category id through hasCategory, as isMovie and isCartoon do with their
        // own ids. The result is false when categories is null or empty.
        return hasCategory(15);
    }

    /** A serial: the serial category, as hasSerialCategory reads it. */
    public boolean isSerial() {
        return hasSerialCategory();
    }

    /**
     * Announced but not out yet: a fake content not bought, with a release date to show (as an
     * episode of the content card is told upcoming).
     */
    public boolean isUpcoming() {
        // isPurchased is false here unless getProductOptions is overridden, so for a plain Content
        // the result rests on fake and on the release info.
        return fake && !isPurchased() && ivi_release_info != null && ivi_release_info.isPresent();
    }

    @Override
    public String getCompilationTitle() {
        return null;
    }

    @Override
    public Compilation getCompilation() {
        return null;
    }

    @Override
    public int getEpisode() {
        return -1;
    }

    @Override
    public boolean isVideoFromCompilation() {
        return false;
    }

    @Override
    public int getCompilationId() {
        return -1;
    }

    @Override
    public final int getContentId() {
        // isVideoFromCompilation is false here, so this returns getId(). Because the method is
        // final, a subclass can switch it to the compilation id only by overriding
        // isVideoFromCompilation and getCompilationId.
        return isVideoFromCompilation() ? getCompilationId() : getId();
    }

    @Override
    public final Image[] getPosterOriginals() {
        return poster_originals;
    }

    @Override
    public String getPosterUrl(String exactSize) {
        // The vertical and horizontal poster URLs read the same poster_originals array and differ
        // only in the ImageType passed.
        return IBackgroundHolder.getImageUrl(poster_originals, exactSize, ImageType.VERTICAL);
    }

    @Override
    public final String getHorizontalPosterUrl(String exactSize) {
        return IBackgroundHolder.getImageUrl(poster_originals, exactSize, ImageType.HORIZONTAL);
    }

    @Override
    public String getShortDescription() {
        return short_description;
    }

    @Override
    public String getSynopsis() {
        return synopsis;
    }

    @Override
    public int[] getYears() {
        return years;
    }

    @Override
    public boolean hasUpcomingEpisodes() {
        return false;
    }

    @Override
    public boolean isMovie() {
        return hasCategory(14);
    }

    @Override
    public boolean isCartoon() {
        return hasCategory(17);
    }

    @Override
    public boolean isCompilation() {
        return kind == 2;
    }

    @Override
    public boolean isVideo() {
        return kind == 1;
    }

    @Override
    public final @Nullable SeasonExtraInfo findSeasonWithMinReleaseInfo() {
        // Finds the season whose present release info has the smallest getDateIntervalMin. The
        // result is null when seasons is empty or no season has present release info.
        SeasonExtraInfo result = null;
        if (!ArrayUtils.isEmpty(Content.this.seasons)) {
            for (SeasonExtraInfo seasonExtraInfo : Content.this.seasons) {
                if (seasonExtraInfo.ivi_release_info != null && seasonExtraInfo.ivi_release_info.isPresent()) {
                    // The strict comparison keeps the earlier season on a tie. For example, with
                    // minima 5, none and 3, the season with 3 wins; with 3 and 3, the first one
                    // wins.
                    if (result == null || seasonExtraInfo.ivi_release_info.getDateIntervalMin() < result.ivi_release_info.getDateIntervalMin()) {
                        result = seasonExtraInfo;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects hash alike. Example: id 7, fake
        // true and null seasons give 7, then 31*7+1 = 218, then 31*218+0 = 6758.
        int result = id;
        result = 31 * result + (fake ? 1 : 0);
        result = 31 * result + Arrays.hashCode(seasons);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also admits subclasses, so a subclass instance equals a Content with the same
        // id, fake flag and seasons.
        if (!(o instanceof Content)) {
            return false;
        }
        final Content content = (Content) o;
        // Arrays.equals compares the seasons element by element, and two null arrays count as
        // equal.
        return !(id != content.id || fake != content.fake) && Arrays.equals(seasons, content.seasons);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getKind() {
        return kind;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContentTitle() {
        // Goes through getTitle, so a subclass that overrides getTitle changes both titles.
        return getTitle();
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public float getIviRating() {
        // Prefers the ready main rating and falls back to ivi_rating_10 when it is missing or not
        // positive. For example, a main of 0 with ivi_rating_10 of 7.5 returns 7.5.
        if (rating != null && rating.ready != null && rating.ready.main > 0) {
            return rating.ready.main;
        }
        return ivi_rating_10;
    }

    @Override
    public int[] getCategories() {
        return categories;
    }

    public final boolean hasCategory(final int categoryId) {
        // A linear scan that returns on the first match; it is false for null or empty categories.
        if (!ArrayUtils.isEmpty(categories)) {
            for (int category : categories) {
                if (category == categoryId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getReleaseDate() {
        return ivi_release_date;
    }

    @Override
    public final ReleaseInfo getReleaseInfo() {
        return ivi_release_info;
    }

    @Override
    public final String getDurationString() {
        // Integer division of the first localization's duration by 60 drops the remainder, so 5430
        // gives "90". The result is null when there are no localizations, whereas
        // getDurationMinutes returns 0 in that case.
        return !ArrayUtils.isEmpty(localizations) ? String.valueOf(localizations[0].duration / 60) : null;
    }

    @Override
    public final int getDurationMinutes() {
        // The stored duration_minutes wins unless it is -1. Otherwise the first localization's
        // duration divided by 60 is used (5430 gives 90), and 0 when there is none.
        return duration_minutes != -1 ? duration_minutes :
                !ArrayUtils.isEmpty(localizations) ? localizations[0].duration / 60 : 0;
    }

    /** Sets the duration getDurationMinutes reports (the watch history's stored duration). */
    public final void setDurationMinutes(final int durationMinutes) {
        duration_minutes = durationMinutes;
    }

    @Override
    public final boolean is3DAvailable() {
        return tech_3d_available;
    }

    @Override
    public final boolean is3DAvailableAll() {
        return tech_3d_available_all;
    }

    @Override
    public final boolean isFullHDAvailable() {
        return tech_full_hd_available;
    }

    @Override
    public final boolean isFullHDAvailableAll() {
        return tech_full_hd_available_all;
    }

    @Override
    public final boolean isHDAvailable() {
        return tech_hd_available;
    }

    @Override
    public final boolean isHDAvailableAll() {
        return tech_hd_available_all;
    }

    @Override
    public final boolean isUHDAvailable() {
        return tech_uhd_available;
    }

    @Override
    public final boolean isUHDAvailableAll() {
        return tech_uhd_available_all;
    }

    @Override
    public final boolean isHDRAvailable() {
        return tech_hdr_available;
    }

    @Override
    public final boolean isHDRAvailableAll() {
        return tech_hdr_available_all;
    }

    @Override
    public final boolean isM51Available() {
        return tech_5_1_available;
    }

    @Override
    public final boolean isHdr10plusAvailable() {
        return tech_hdr10plus_available;
    }

    @Override
    public final boolean isHdr10plusAvailableAll() {
        return tech_hdr10plus_available_all;
    }

    @Override
    public final int getEpisodeCount() {
        return episode_count;
    }

    @Override
    public final boolean isDVAvailable() {
        return tech_dv_available;
    }

    @Override
    public final boolean isDVAvailableAll() {
        return tech_dv_available_all;
    }

    @Override
    public final ContentShield getPosterShield() {
        // Returns the first shield, in array order, with a DEFAULT or POSTER place. Shields with
        // no places are skipped, and the result is null when none match.
        if (!ArrayUtils.isEmpty(shields)) {
            for (ContentShield shield : shields) {
                if (!ArrayUtils.isEmpty(shield.place)) {
                    for (int i=0; i < shield.place.length; i++) {
                        ContentShieldPlace place = shield.place[i];
                        if (place == ContentShieldPlace.DEFAULT || place == ContentShieldPlace.POSTER) {
                            return shield;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean isDrmOnly() {
        return false;
    }

    @Override
    public boolean isAllowDownload() {
        return false;
    }

    @Override
    public final String getShareLink() {
        return share_link;
    }

    @Override
    public final ContentShield[] getContentShields() {
        return shields;
    }

    @Override
    public final Rating getRating() {
        return rating;
    }

    @Override
    public final PromoImage[] getPromoImages() {
        return promo_images;
    }

    /**
     * The url of the first promo image whose content_format contains prefix + size (null entries
     * skipped), or null when none does.
     */
    public static String getPromoImageUrl(final PromoImage[] promoImages, final String prefix, final String size) {
        // The match is by substring, so a longer format that contains prefix + size also matches.
        // With prefix "a" and size "10", a format "a100" qualifies.
        final String imageType = prefix + size;
        if (promoImages != null) {
            for (final PromoImage promoImage : promoImages) {
                if (promoImage != null && promoImage.content_format != null
                        && promoImage.content_format.contains(imageType)) {
                    return promoImage.url;
                }
            }
        }
        return null;
    }

    @Override
    public int[] getGenres() {
        return genres;
    }

    @Override
    public String getThumbUrl(String exactSize) {
        return IBackgroundHolder.getImageUrl(thumb_originals, exactSize, ImageType.HORIZONTAL);
    }

    @Override
    public int getCountry() {
        return country;
    }

    @Override
    public final String getPreviewUrl(String exactSize) {
        return IBackgroundHolder.getImageUrl(preview, exactSize, null);
    }

    @Override
    public final Image[] getThumbOriginals() {
        return thumb_originals;
    }

    @Override
    public final Integer getPosterId() {
        // Returns the id of the vertical poster image, or null when getImage finds none.
        Image posterImage = IBackgroundHolder.getImage(poster_originals, ImageType.VERTICAL);
        return posterImage != null ? posterImage.id : null;
    }

    @Override
    public int getRestrict() {
        // A missing restrict value is reported as -1.
        return restrict == null ? -1 : restrict;
    }

    @Override
    public SeasonExtraInfo[] getSeasons() {
        return seasons;
    }

    @Override
    public final boolean hasReviews() {
        return has_reviews;
    }

    @Override
    public final float getKpRating() {
        return kp_rating;
    }

    @Override
    public String getBadgeName() {
        return badgeName;
    }

    @Override
    public boolean hasSeasons() {
        return !ArrayUtils.isEmpty(seasons);
    }

    @Override
    public final int getSeasonsCountWithoutFake() {
        int count = 0;
        if (hasSeasons()) {
            for (SeasonExtraInfo season : seasons) {
                // Counts only non-null seasons for which isAvailable() holds, so null and
                // unavailable entries do not add to the count.
                if (season != null && season.isAvailable()) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public boolean isVirtualSeason() {
        return false;
    }

    @Override
    public int getSeasonId() {
        return -1;
    }

    @Override
    public boolean isPurchased() {
        ProductOptions productOptions = getProductOptions();
        // Counts as purchased only when the options exist and their purchases array is not empty.
        return productOptions != null && ArrayUtils.notEmpty(productOptions.purchases);
    }

    @Override
    public final boolean isPurchasedBySubscription() {
        ProductOptions productOptions = getProductOptions();
        return productOptions != null && productOptions.hasSvodPurchase();
    }

    @Override
    public boolean isUnavailableOnCurrentSubsite() {
        return unavailable_on_current_subsite;
    }

    /**
     * Определяет, находится ли контент в сериале в обратной сортировке
     *
     * @return {@code true} если сортировка идет с конца, или {@code false} в противном случае.
     */
    @Override
    public final boolean isReverseSortOrder() {
        // getEpisodeSortOrder returns "st" here, so this is false unless a subclass overrides
        // getEpisodeSortOrder; this method itself is final.
        return "re".equals(getEpisodeSortOrder());
    }

    /**
     * Получить значение порядка сортировки серий.
     *
     * @return "st" по умолчанию, "re" - обратный порядок.
     */
    public String getEpisodeSortOrder() {
        return "st";
    }

    @Override
    public final String getHru() {
        return hru;
    }

    @Override
    public ContentPaidType[] getContentPaidTypes() {
        return content_paid_types;
    }

    /** Set when the TV pages open it from a local card; held in memory only. */
    private transient boolean mIsLocalContent;

    @Override
    public boolean isLocalContent() {
        return mIsLocalContent;
    }

    @Override
    public void setIsLocalContent() {
        // One-way: it only sets the flag, and no member clears it.
        mIsLocalContent = true;
    }

    @Override
    public final SubscriptionName[] getSubscriptionNames() {
        return subscription_names;
    }

    /**
     * The id of the first subscription that offers this content, or 0 (no subscription) when none
     * does: the landing the player opens for an SVOD content shows that subscription.
     */
    public final int getFirstOrEmptySubscriptionId() {
        return subscription_names != null && subscription_names.length > 0 && subscription_names[0] != null
                ? subscription_names[0].id : 0;
    }

    @Override
    public final ExtraProperties getExtraProperties() {
        return extra_properties;
    }

    @Override
    public final boolean hasFutureAvod() {
        // The future flags read false whenever extra_properties is null.
        return (extra_properties != null && extra_properties.future_avod);
    }

    @Override
    public final boolean hasFutureSvod() {
        return (extra_properties != null && extra_properties.future_svod);
    }

    @Override
    public final boolean hasFutureEst() {
        return (extra_properties != null && extra_properties.future_est);
    }

    @Override
    public final boolean isCollection() {
        return kind == 4;
    }

    /*
        Возвращает первую покупку или null, если ProductOptions не подгружены
     */
    @Override
    public final IviPurchase getPurchase() {
        ProductOptions productOptions = getProductOptions();
        return productOptions != null ? ArrayUtils.first(productOptions.purchases) : null;
    }

    @Override
    public final boolean isPurchaseOptionsEmpty() {
        ProductOptions productOptions = getProductOptions();
        // True both when options are not loaded and when purchase_options is empty.
        return productOptions == null || (ArrayUtils.isEmpty(productOptions.purchase_options));
    }

    @Override
    public final boolean isPurchasedFake() {
        ProductOptions productOptions = getProductOptions();
        boolean isPurchasedEst = productOptions != null && productOptions.hasEstOrTvodPurchase();
        // && binds tighter than ||, so an EST or TVOD purchase suffices on its own. Without one,
        // the item must be fake, not preorderable and used_to_be_paid.
        return isPurchasedEst || !preorderable && fake && used_to_be_paid;
    }

    @Override
    public final boolean isFutureFake() {
        // True only for a fake item that has at least one future flag or soon_ivi and is neither
        // preorderable nor purchased.
        return fake && extra_properties != null
                && (extra_properties.future_avod || extra_properties.future_svod
                || extra_properties.future_est || extra_properties.soon_ivi)
                && !isPreorderable() && !isPurchased();
    }

    @Override
    public final boolean isBroadcast() {
        return false;
    }

    @Override
    public final boolean isAvodOnly() {
        return ContentPaidType.hasOnly(ContentPaidType.AVOD, content_paid_types);
    }

    @Override
    public final boolean isFading() {
        return extra_properties != null && extra_properties.fading_series;
    }

    /**
     * Decides whether casting is restricted. There is no restriction for an item with paid types
     * that is TVOD or EST and has a purchase of an EST object type. In every other such case,
     * casting is restricted unless the user is logged in and no certificate was requested.
     */
    public final boolean isCastRestricted(boolean isCertificateRequested, boolean isAuthStateLogin) {
        if (ArrayUtils.notEmpty(content_paid_types)) {
            ProductOptions productOptions = getProductOptions();
            // When the options are absent, ArrayUtils.any receives null instead of a purchases
            // array.
            boolean isApplicableToContent = ArrayUtils.any(productOptions != null ? productOptions.purchases : null,
                    purchase -> purchase != null && ArrayUtils.contains(IviPurchase.EST_OBJECT_TYPE, purchase.object_type));
            // Example: paid types present, no EST purchase, logged in and no certificate requested
            // gives true && false, so the result is false (not restricted). The same item with a
            // logged-out user gives true.
            return !((hasTvod() || hasEst()) && isApplicableToContent) && (!isAuthStateLogin || isCertificateRequested);
        }
        // Without any paid types, casting is never restricted.
        return false;
    }

    @Override
    public final int getPurchasedSeasonsCount() {
        return purchased_seasons_count;
    }

}
