/*
 * Base for content items whose fields are mapped from JSON through @Value keys; read then derives
 * isVideo from kind. Paid-type queries delegate to ContentPaidType over content_paid_types, and
 * category queries scan categories for fixed ids. Purchase state comes from productOptions, and
 * isPurchased combines it with isExpired, so only an unexpired purchase makes content count as
 * purchased or free.
 */
package ru.valvonex.framework.model.value;

import org.json.JSONException;

import ru.valvonex.framework.billing.IviPurchase;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.model.ContentPaidType;
import ru.valvonex.framework.model.IContent;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.JsonableReader;
import ru.valvonex.framework.utils.JsonableWriter;

public abstract class BaseContent extends BaseValue implements CustomJsonable, IContent {
    public static final int KIND_COMPILATION = 2;

    private static final String ID = "id";
    private static final String TITLE = "title";
    private static final String ORIG_TITLE = "orig_title";
    private static final String KIND = "kind";
    private static final String DESCRIPTION = "description";
    private static final String YEAR = "year";
    private static final String DURATION_MINUTES = "duration_minutes";
    private static final String RESTRICT = "restrict";
    private static final String COUNTRY = "country";
    private static final String IVI_RATING_10 = "ivi_rating_10";
    private static final String KP_RATING = "kp_rating";
    private static final String IMDB_RATING = "imdb_rating";
    private static final String GENRES = "genres";
    private static final String CATEGORIES = "categories";
    private static final String UNAVAILABLE_ON_CURRENT_SUBSITE = "unavailable_on_current_subsite";
    private static final String WATCH_TIME = "watch_time";
    private static final String FAKE = "fake";
    private static final String AIRPLAY_AVAILABILITY = "airplay_availability";
    private static final String PREORDERABLE = "preorderable";
    private static final String CONTENT_PAID_TYPES = "content_paid_types";

    @UniqueObjectField
    @Value(jsonKey = ID)
    public int id;
    @UniqueObjectField
    @Value(jsonKey = TITLE)
    public String title;
    @Value(jsonKey = ORIG_TITLE)
    public String orig_title;
    @UniqueObjectField
    @Value(jsonKey = KIND)
    public int kind = -1;
    @Value(jsonKey = DESCRIPTION)
    public String description;
    @Value(jsonKey = YEAR)
    public int year = 0;
    @Value(jsonKey = DURATION_MINUTES)
    public int duration_minutes;
    @Value(jsonKey = COUNTRY)
    public int country = -1;
    @Value(jsonKey = IVI_RATING_10)
    public float ivi_rating_10 = 0;
    @Value(jsonKey = KP_RATING)
    public float kp_rating = 0;
    @Value(jsonKey = IMDB_RATING)
    public float imdb_rating = 0;
    @Value(jsonKey = RESTRICT)
    public int restrict = 0;
    @Value(jsonKey = UNAVAILABLE_ON_CURRENT_SUBSITE)
    public boolean unavailable_on_current_subsite = false;
    @Value(jsonKey = FAKE)
    public boolean fake = false;
    @Value(jsonKey = AIRPLAY_AVAILABILITY)
    public boolean airplay_availability;
    @Value(jsonKey = PREORDERABLE)
    public boolean preorderable = false;

    /**
     * Has no JSON key of its own; read sets it from kind.
     */
    @Value
    public boolean isVideo = true;

    @Value(jsonKey = WATCH_TIME)
    public int watch_time;
    @Value(jsonKey = GENRES)
    public int[] genres;
    @Value(jsonKey = CATEGORIES)
    public int[] categories;
    @Value(jsonKey = CONTENT_PAID_TYPES)
    public ContentPaidType[] content_paid_types;

    @Value
    public ProductOptions productOptions = null;

    /**
     * Cache for getRestrictText, built on the first call.
     */
    private String mRestrictText;

    /**
     * Uses kind as already set on the object: KIND_COMPILATION (2) gives isVideo false, and any
     * other kind, including -1, gives true. With AllFields set, isVideo keeps whatever value it
     * had.
     */
    @Override
    public void read(JsonableReader jr) throws JSONException {
        if (!jr.AllFields) {
            isVideo = (kind != KIND_COMPILATION);
        }
    }

    /**
     * Writes nothing itself; BaseContentInfo calls it before appending its video.
     */
    @Override
    public void write(JsonableWriter jw) throws JSONException {
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Доступен ли данный контент
     */
    @Override
    public boolean isAvailable() {
        // Content is available only if it is not flagged unavailable on the current subsite, not
        // fake and not preorderable; any one of these flags makes it unavailable.
        return !unavailable_on_current_subsite && !fake && !preorderable;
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
    public boolean hasTvod() {
        return ContentPaidType.hasTvod(content_paid_types);
    }

    @Override
    public boolean hasSvod() {
        return ContentPaidType.hasSvod(content_paid_types);
    }

    @Override
    public boolean hasFree() {
        return ContentPaidType.hasFree(content_paid_types);
    }

    @Override
    public boolean hasPaid() {
        return ContentPaidType.hasPaid(content_paid_types);
    }

    @Override
    public boolean hasBlockbuster() {
        return ContentPaidType.hasBlockbuster(content_paid_types);
    }

    /**
     * Category ids are compared exactly, so one item can match more than one of isCartoon,
     * isSerial and isMovie.
     */
    public boolean isCartoon() {
        return hasCategory(17);
    }

    public boolean isSerial() {
        return hasCategory(15);
    }

    public boolean isMovie() {
        return hasCategory(14);
    }

    /**
     * Linear scan that returns on the first match; null or empty categories give false.
     */
    private boolean hasCategory(int category) {
        boolean result = false;
        if (!ArrayUtils.isEmpty(categories)) {
            for (int current : categories) {
                if (current == category) {
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * @return покупка фильма
     */
    public IviPurchase getPurchase() {
        IviPurchase purchase = null;
        if (productOptions != null) {
            purchase = productOptions.getPurchase();
        }
        return purchase;
    }

    /**
     * True only when productOptions exists, reports a purchase, and the purchase from getPurchase
     * is not expired. A missing purchase counts as expired, so the result is then false.
     */
    public boolean isPurchased() {
        return productOptions != null && productOptions.isPurchased() && !isExpired();
    }

    /**
     * Null when there are no product options; otherwise ProductOptions decides which purchase to
     * return.
     */
    public IviPurchase getFirstNotExpiredPurchase() {
        return productOptions == null ? null : productOptions.getFirstNotExpiredPurchase();
    }

    /**
     * Вернёт true если срок покупки истёк или если вообще не был куплен
     */

    public boolean isExpired() {
        IviPurchase purchase = getPurchase();
        return (purchase == null) || purchase.isExpired();
    }

    /**
     * Content counts as free when it has a free paid type or was bought with a purchase that is
     * still valid.
     */
    public boolean isFree() {
        return hasFree() || isPurchased();
    }

    /**
     * Built once and cached: restrict 16 gives "16+", and the default 0 gives "0+". Because of the
     * cache, changing restrict after the first call does not change the text.
     */
    public String getRestrictText() {
        if (mRestrictText == null) {
            mRestrictText = restrict + "+";
        }
        return mRestrictText;
    }
}
