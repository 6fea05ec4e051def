/*
 * Models one live broadcast read from JSON and adapts it to IContent, so code written for other
 * content can also take a broadcast. Most content-only accessors return fixed answers such as
 * null, false, 0 or -1. The getters with real logic read the parsed fields. Ids fall back to -1
 * when absent or not positive. Paid-type checks pass paid_types to ContentPaidType. Purchase
 * checks look inside product_options, which setProductOptions can replace after parsing. Equality
 * and hashing use only id, videostream_status, status and additional_data.
 */
package ru.valvonex.models.broadcast;

import java.util.Arrays;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.Control;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.subscription.SubscriptionName;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.Compilation;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.ContentShield;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.ExtraProperties;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Image;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.Rating;
import ru.valvonex.models.content.ReleaseInfo;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.models.promo.PromoImage;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public final class BroadcastInfo extends BaseValue implements IContent {
    /**
     * Stays -1 until JSON sets it; unlike getContentId, getId returns it with no positivity check.
     */
    @Value(jsonKey = "id")
    public int id = -1;
    /**
     * Nullable, compared by identity in equals and hashed as 0 when null.
     */
    @Value(jsonKey = "status")
    public BroadcastStatus status;
    /**
     * Together with status this forms the pair that BroadcastStreamStatus also carries, and both
     * fields take part in equals and hashCode.
     */
    @Value(jsonKey = "videostream_status")
    public boolean videostream_status;
    /**
     * When its id is positive, getCompilationId prefers it over compilation_id.
     */
    @Value(jsonKey = "compilation")
    public Compilation compilation = null;
    @Value(jsonKey = "name")
    public String name;
    @Value(jsonKey = "description")
    public String description;
    @Value(jsonKey = "episode_description")
    public String episodes_description;
    /**
     * Boxed so that a missing key stays null; getContentId turns null or a non-positive value into
     * -1.
     */
    @Value(jsonKey = "content_id")
    public Integer content_id;
    /**
     * getCompilationId reads this only when the compilation object yields no positive id.
     */
    @Value(jsonKey = "compilation_id")
    public Integer compilation_id;
    @Value(jsonKey = "broadcast_start_time")
    public String broadcast_start_time;
    @Value(jsonKey = "game_start_time")
    public String game_start_time;
    @Value(jsonKey = "available_until")
    public String available_until;
    @Value(jsonKey = "share_link")
    public String share_link;
    @Value(jsonKey = "sport")
    public Sport sport;
    @Value(jsonKey = "stage")
    public Stage stage;
    @Value(jsonKey = "place")
    public Place place;
    @Value(jsonKey = "tournament")
    public Tournament tournament;
    @Value(jsonKey = "subscription_names")
    public SubscriptionName[] subscription_names;
    /**
     * getContentPaidTypes returns this, and every has* check and isAvodOnly below read it.
     */
    @Value(jsonKey = "paid_types")
    public ContentPaidType[] paid_types;
    /**
     * Has no jsonKey in its annotation. setProductOptions can replace it, and getPurchase,
     * isPurchased, isPurchasedBySubscription and isPurchaseOptionsEmpty all read it.
     */
    @Value
    public ProductOptions product_options;
    @Value(jsonKey = "additional_data")
    public AdditionalDataInfo[] additional_data;
    @Value(jsonKey = "main_action")
    public Control main_action;
    /**
     * Only the first entry is read, by getThumbUrl.
     */
    @Value(jsonKey = "thumb_images")
    public PromoImage[] thumb_images;
    @Value(jsonKey = "teams_logo_images")
    public PromoImage[] teams_logo_images;
    @Value(jsonKey = "translator")
    public String translator;
    @Value(jsonKey = "referee")
    public Person referee;
    /** Shown over the live stream once its countdown ends (LiveStreamPlayerInteractor). */
    @Value(jsonKey = "watermark")
    public Watermark watermark;

    /**
     * The only content-kind check here that answers true; isMovie, isVideo, isCollection,
     * isCompilation and the other kind checks return false.
     */
    @Override
    public boolean isBroadcast() {
        return true;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public boolean isMovie() {
        return false;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public boolean isFake() {
        return false;
    }

    @Override
    public boolean isFutureFake() {
        return false;
    }

    @Override
    public boolean isCollection() {
        return false;
    }

    @Override
    public boolean isVideoFromCompilation() {
        return false;
    }

    @Override
    public int[] getCategories() {
        return null;
    }

    @Override
    public ContentPaidType[] getContentPaidTypes() {
        return paid_types;
    }

    /**
     * Example: content_id 42 gives 42, while null, 0 or -5 each give -1.
     */
    @Override
    public int getContentId() {
        return (content_id != null && content_id > 0) ? content_id : -1;
    }

    /**
     * The checks run in order. A compilation with id 7 wins over compilation_id 9. If compilation
     * is null or its id is 0, compilation_id 9 is returned. If neither is positive, the result is
     * -1.
     */
    @Override
    public int getCompilationId() {
        if (compilation != null && compilation.id > 0) {
            return compilation.id;
        }
        if (compilation_id != null && compilation_id > 0) {
            return compilation_id;
        }
        return -1;
    }

    @Override
    public AdditionalDataInfo[] getAdditionalDataInfo() {
        return additional_data;
    }

    @Override
    public PromoImage[] getPromoImages() {
        return null;
    }

    /**
     * Takes the first element of product_options.purchases through ArrayUtils.first and casts it
     * to IviPurchase. Returns null without touching the array when product_options is null.
     */
    @Override
    public IviPurchase getPurchase() {
        return (product_options != null) ? (IviPurchase) ArrayUtils.first(product_options.purchases) : null;
    }

    @Override
    public ProductOptions[] getReplicasProductOptions() {
        return null;
    }

    @Override
    public String getHru() {
        return null;
    }

    @Override
    public String getContentTitle() {
        return name;
    }

    @Override
    public String getCompilationTitle() {
        return null;
    }

    /**
     * Unset numbers differ between methods. Year, kind, country and the counts return 0, while
     * episode, season, season id, duration, restrict and watch time return -1.
     */
    @Override
    public int getYear() {
        return 0;
    }

    @Override
    public int[] getYears() {
        return null;
    }

    @Override
    public int getEpisode() {
        return -1;
    }

    @Override
    public int getSeason() {
        return -1;
    }

    @Override
    public int getSeasonId() {
        return -1;
    }

    @Override
    public String getShareLink() {
        return share_link;
    }

    @Override
    public boolean isReverseSortOrder() {
        return false;
    }

    /**
     * Replaces the parsed options. Later calls to getPurchase, isPurchased,
     * isPurchasedBySubscription and isPurchaseOptionsEmpty see the new value.
     */
    @Override
    public void setProductOptions(ProductOptions options) {
        product_options = options;
    }

    /** A broadcast has no replicas (getReplicasProductOptions gives null). */
    @Override
    public void setReplicasProductOptions(ProductOptions[] replicasProductOptions) {
    }

    @Override
    public String getSeasonTitle() {
        return null;
    }

    @Override
    public Compilation getCompilation() {
        return compilation;
    }

    @Override
    public SeasonExtraInfo[] getSeasons() {
        return null;
    }

    @Override
    public SeasonExtraInfo findSeasonWithMinReleaseInfo() {
        return null;
    }

    /**
     * False when product_options is null; otherwise ProductOptions.hasSvodPurchase decides.
     */
    @Override
    public boolean isPurchasedBySubscription() {
        return product_options != null && product_options.hasSvodPurchase();
    }

    @Override
    public int getSeasonsCountWithoutFake() {
        return 0;
    }

    @Override
    public boolean hasFutureSvod() {
        return false;
    }

    @Override
    public boolean hasFutureAvod() {
        return false;
    }

    @Override
    public boolean hasFutureEst() {
        return false;
    }

    /**
     * This check and the ones after it up to hasPaid read only paid_types through ContentPaidType
     * and ignore product_options.
     */
    @Override
    public boolean hasAvod() {
        return ContentPaidType.hasAvod(paid_types);
    }

    @Override
    public boolean hasTvod() {
        return ContentPaidType.hasTvod(paid_types);
    }

    @Override
    public boolean hasSvod() {
        return ContentPaidType.hasSvod(paid_types);
    }

    @Override
    public boolean hasFree() {
        return ContentPaidType.hasFree(paid_types);
    }

    @Override
    public boolean hasBlockbuster() {
        return ContentPaidType.hasBlockbuster(paid_types);
    }

    @Override
    public boolean hasEst() {
        return ContentPaidType.hasEst(paid_types);
    }

    @Override
    public boolean hasPaid() {
        return ContentPaidType.hasPaid(paid_types);
    }

    /**
     * True only when ContentPaidType.hasOnly finds AVOD as the sole paid type in paid_types.
     */
    @Override
    public boolean isAvodOnly() {
        return ContentPaidType.hasOnly(ContentPaidType.AVOD, paid_types);
    }

    /**
     * True when product_options exists and ArrayUtils.notEmpty reports its purchases array
     * non-empty; unlike getPurchase, it never looks at the element itself.
     */
    @Override
    public boolean isPurchased() {
        return (product_options != null) && ArrayUtils.notEmpty(product_options.purchases);
    }

    @Override
    public int getPurchasedSeasonsCount() {
        return 0;
    }

    @Override
    public boolean isUnavailableOnCurrentSubsite() {
        return false;
    }

    @Override
    public int getDurationMinutes() {
        return -1;
    }

    @Override
    public Image[] getThumbOriginals() {
        return null;
    }

    @Override
    public boolean isFullHDAvailable() {
        return false;
    }

    @Override
    public boolean isUHDAvailable() {
        return false;
    }

    @Override
    public boolean isUHDAvailableAll() {
        return false;
    }

    @Override
    public boolean isHDRAvailable() {
        return false;
    }

    @Override
    public boolean isDVAvailable() {
        return false;
    }

    @Override
    public boolean isDrmOnly() {
        return false;
    }

    @Override
    public boolean isM51Available() {
        return false;
    }

    @Override
    public boolean isFullHDAvailableAll() {
        return false;
    }

    @Override
    public boolean isHDAvailable() {
        return false;
    }

    @Override
    public boolean isHDAvailableAll() {
        return false;
    }

    @Override
    public boolean isHDRAvailableAll() {
        return false;
    }

    @Override
    public boolean isDVAvailableAll() {
        return false;
    }

    @Override
    public boolean is3DAvailable() {
        return false;
    }

    @Override
    public boolean is3DAvailableAll() {
        return false;
    }

    @Override
    public boolean isHdr10plusAvailable() {
        return false;
    }

    @Override
    public boolean isHdr10plusAvailableAll() {
        return false;
    }

    @Override
    public ContentShield getPosterShield() {
        return null;
    }

    /**
     * Appends serverUrl after the first thumb image's url, so url "a" with serverUrl "b" gives
     * "ab". When ArrayUtils.isEmpty reports thumb_images empty, it returns "" rather than the null
     * that getPosterUrl returns.
     */
    @Override
    public String getThumbUrl(String serverUrl) {
        return ArrayUtils.isEmpty(thumb_images) ? "" : thumb_images[0].url + serverUrl;
    }

    @Override
    public String getPosterUrl(String serverUrl) {
        return null;
    }

    @Override
    public String getPreviewUrl(String serverUrl) {
        return null;
    }

    @Override
    public ContentShield[] getContentShields() {
        return null;
    }

    @Override
    public SubscriptionName[] getSubscriptionNames() {
        return subscription_names;
    }

    @Override
    public boolean isFading() {
        return false;
    }

    @Override
    public Integer getPosterId() {
        return null;
    }

    @Override
    public ProductOptions getProductOptions() {
        return product_options;
    }

    @Override
    public ExtraProperties getExtraProperties() {
        return null;
    }

    /**
     * Discards the given value, so getWatchTime still returns -1 after any call.
     */
    @Override
    public void setWatchTime(int watchTime) {
    }

    @Override
    public int getWatchTime() {
        return -1;
    }

    @Override
    public int getKind() {
        return 0;
    }

    @Override
    public int[] getGenres() {
        return null;
    }

    /**
     * Returns -1, whereas getKpRating returns 0f, so the two unset ratings differ.
     */
    @Override
    public float getIviRating() {
        return -1;
    }

    @Override
    public String getSynopsis() {
        return null;
    }

    @Override
    public String getShortDescription() {
        return null;
    }

    @Override
    public ReleaseInfo getReleaseInfo() {
        return null;
    }

    @Override
    public int getCountry() {
        return 0;
    }

    @Override
    public Rating getRating() {
        return null;
    }

    @Override
    public int getEpisodeCount() {
        return 0;
    }

    @Override
    public int getRestrict() {
        return -1;
    }

    @Override
    public Image[] getPosterOriginals() {
        return null;
    }

    @Override
    public String getDurationString() {
        return null;
    }

    @Override
    public String getBestWatchBefore() {
        return null;
    }

    @Override
    public String getHorizontalPosterUrl(String serverUrl) {
        return null;
    }

    @Override
    public DescriptorLocalization[] getLocalizations() {
        return null;
    }

    @Override
    public boolean hasUpcomingEpisodes() {
        return false;
    }

    @Override
    public boolean isCartoon() {
        return false;
    }

    @Override
    public boolean isPurchasedFake() {
        return false;
    }

    @Override
    public boolean hasSerialCategory() {
        return false;
    }

    @Override
    public boolean hasReviews() {
        return false;
    }

    @Override
    public float getKpRating() {
        return 0f;
    }

    @Override
    public boolean isAllowDownload() {
        return false;
    }

    /**
     * With no product options at all, the broadcast counts as having no purchase options.
     * Otherwise ArrayUtils.isEmpty on purchase_options decides.
     */
    @Override
    public boolean isPurchaseOptionsEmpty() {
        if (product_options != null) {
            return ArrayUtils.isEmpty(product_options.purchase_options);
        }
        return true;
    }

    @Override
    public boolean hasSeasons() {
        return false;
    }

    @Override
    public boolean isPreorderable() {
        return false;
    }

    @Override
    public boolean isVirtualSeason() {
        return false;
    }

    @Override
    public boolean isCompilation() {
        return false;
    }

    /**
     * Compares id, videostream_status, additional_data element by element through Arrays.equals,
     * and status by identity, which is enough for enum constants. Name, times, images and the
     * other fields are ignored, so two broadcasts that differ only there are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || (getClass() != obj.getClass())) {
            return false;
        }

        BroadcastInfo that = (BroadcastInfo) obj;
        if (id != that.id) {
            return false;
        }
        if (videostream_status != that.videostream_status) {
            return false;
        }
        if (!Arrays.equals(additional_data, that.additional_data)) {
            return false;
        }
        if (status != that.status) {
            return false;
        }

        return true;
    }

    /**
     * Mixes the same four fields as equals with the 31 multiplier, so equal objects hash alike.
     * Example: id 5, null additional_data (Arrays.hashCode gives 0), stream false and null status
     * give 155, then 4805, then 148955.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + Arrays.hashCode(additional_data);
        result = 31 * result + (videostream_status ? 1 : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }
}
