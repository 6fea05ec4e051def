/*
 * Base model for catalogue content whose fields are mapped to JSON keys through @Value
 * annotations, plus derived checks for availability, paid type, category, purchase state and
 * download permission. After reading, read derives isVideo from kind, and write delegates to the
 * CustomJsonable$$CC default. Paid-type queries are passed on to ContentPaidType with
 * content_paid_types. Purchase queries go through productOptions and treat a null productOptions
 * as no purchase. The type parameter T is passed up to BaseValue.
 */
package ru.valvonex.models.content;

import java.io.IOException;

import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.CustomJsonable$$CC;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.models.BaseValue;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public class BaseContent<T extends BaseContent>  extends BaseValue<T> implements CustomJsonable, IContent {


    public static final int KIND_MOVIE = 1;

    public static final int KIND_COMPILATION = 2;

    public static final int KIND_PERSON = 3;

    public static final int KIND_COLLECTION = 4;

    private static final String ID = "id";
    private static final String TITLE = "title";
    private static final String ORIG_TITLE = "orig_title";
    private static final String DESCRIPTION = "description";
    private static final String COUNTRY = "country";
    private static final String YEAR = "year";
    private static final String GENRES = "genres";
    public static final String KIND = "kind";
    private static final String PREORDERABLE = "preorderable";
    private static final String DURATION_MINUTES = "duration_minutes";
    private static final String IVI_RATING_10 = "ivi_rating_10";
    private static final String KP_RATING = "kp_rating";
    private static final String IMDB_RATING = "imdb_rating";
    private static final String CATEGORIES = "categories";
    private static final String RESTRICT = "restrict";
    private static final String PURCHASABLE = "purchasable";
    private static final String AIRPLAY_AVAILABILITY = "airplay_availability";
    private static final String ALLOW_DOWNLOAD = "allow_download";
    private static final String COLLECTION_CATEGORY_ID = "collection_category_id";
    private static final String UNAVAILABLE_ON_CURRENT_SUBSITE = "unavailable_on_current_subsite";
    private static final String WATCH_TIME = "watch_time";
    private static final String WATCH_PERCENT = "watch_percent";
    private static final String FAKE = "fake";
    private static final String CONTENT_PAID_TYPES = "content_paid_types";

    private static final String ER_ALLOW_DOWNLOAD = "er_allow_download";
    private static final String VR_ALLOW_DOWNLOAD = "vr_allow_download";

    @Value(jsonKey = ID, uniqueField = true)
    public int id;
    @Value(jsonKey = TITLE, uniqueField = true)
    public String title;
    @Value(jsonKey = ORIG_TITLE)
    public String orig_title;
    @Value(jsonKey = DESCRIPTION)
    public String description;
    /**
     * -1 is not one of the KIND_ constants, so a kind that was never set cannot be mistaken for a
     * movie, compilation, person or collection.
     */
    @Value(jsonKey = COUNTRY)
    public int country = -1;
    @Value(jsonKey = YEAR)
    public int year = 0;
    @Value(jsonKey = GENRES)
    public int[] genres;
    @Value(jsonKey = KIND, uniqueField = true)
    public int kind = -1;
    @Value(jsonKey = PREORDERABLE)
    public boolean preorderable = false;
    @Value(jsonKey = DURATION_MINUTES)
    public int duration_minutes;
    @Value(jsonKey = IVI_RATING_10)
    public float ivi_rating_10 = 0;
    @Value(jsonKey = KP_RATING)
    public float kp_rating = 0;
    @Value(jsonKey = IMDB_RATING)
    public float imdb_rating = 0;
    @Value(jsonKey = CATEGORIES)
    public int[] categories;
    @Value(jsonKey = RESTRICT)
    public int restrict = 0;
    @Value(jsonKey = PURCHASABLE)
    public boolean purchasable = false;
    @Value(jsonKey = AIRPLAY_AVAILABILITY)
    public boolean airplay_availability;
    @Value(jsonKey = ALLOW_DOWNLOAD)
    public boolean allow_download;
    @Value(jsonKey = ER_ALLOW_DOWNLOAD)
    public boolean er_allow_download;
    @Value(jsonKey = VR_ALLOW_DOWNLOAD)
    public boolean vr_allow_download;
    @Value(jsonKey = COLLECTION_CATEGORY_ID)
    public int collection_category;
    @Value(jsonKey = WATCH_TIME)
    public int watch_time;
    @Value(jsonKey = WATCH_PERCENT)
    public int watch_percent;
    @Value(jsonKey = UNAVAILABLE_ON_CURRENT_SUBSITE)
    public boolean unavailable_on_current_subsite = false;
    @Value(jsonKey = FAKE)
    public boolean fake = false;
    @Value(jsonKey = CONTENT_PAID_TYPES, fieldIsEnum = true)
    public ContentPaidType[] content_paid_types;
    @Value
    public boolean lightAllowedDownload = false;

    @Value
    public boolean isVideo = true;

    @Value
    public ProductOptions productOptions = null;

    /**
     * Cache for getRestrictText. It is not recomputed, so a later change to restrict keeps the old
     * text.
     */
    private String mRestrictText;

    @Override
    public void read(final JsonableReader rdr) throws IOException {
        // isVideo becomes false only when kind is 2 (KIND_COMPILATION). Any other kind, including
        // the default -1, gives true. It uses whatever kind holds when read runs.
        isVideo = kind != 2;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getCompilationId() {
        // At this level content has no compilation or season, and -1 stands for none.
        return -1;
    }

    @Override
    public int getSeasonId() {
        return -1;
    }

    @Override
    public boolean isAvailable() {
        // All three flags must be false. For example, preorderable content is unavailable even if
        // it is otherwise on the subsite.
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

    @Override
    public boolean hasMultiplePaidTypes() {
        // A missing productOptions means there are not multiple paid types.
        return productOptions != null && productOptions.hasMultiplePaidTypes();
    }


    @Override
    public boolean isCartoon() {
        return hasCategory(17);
    }

    @Override
    public boolean isSerial() {
        return hasCategory(15);
    }

    @Override
    public boolean isMovie() {
        return hasCategory(14);
    }

    @Override
    public boolean isCollection() {
        return kind == KIND_COLLECTION;
    }

    /**
     * Linear scan of categories. A null or empty array gives false, so content without categories
     * is neither cartoon, serial nor movie.
     */
    private boolean hasCategory(int category) {
        if (!ArrayUtils.isEmpty(categories)) {
            for (int categoryFromList : categories) {
                if (categoryFromList == category) {
                    return true;
                }
            }
        }
        return false;
    }

    public IviPurchase getPurchase() {
        return (productOptions != null ? productOptions.getPurchase() : null);
    }

    public boolean isPurchased() {
        // Requires productOptions to report a purchase and the purchase from getPurchase to be
        // unexpired. Because isExpired treats a missing purchase as expired, a null getPurchase
        // makes this false even when productOptions reports purchased.
        return productOptions != null && productOptions.isPurchased() && !isExpired();
    }

    public IviPurchase getFirstNotExpiredPurchase() {
        return (productOptions != null ? productOptions.getFirstNotExpiredPurchase() : null);
    }

    public boolean isExpired() {
        final IviPurchase purchase = getPurchase();
        return purchase == null || purchase.isExpired();
    }

    public boolean isFree() {
        // Content counts as free if it has the free paid type or is bought and unexpired, so
        // bought paid content is also free here.
        return hasFree() || isPurchased();
    }

    public boolean isPaid() {
        return hasPaid();
    }

    public String getRestrictText() {
        if (mRestrictText == null)
            mRestrictText = createRestrictText(restrict);
        return mRestrictText;
    }

    public static String createRestrictText(int restrict) {
        // Appends "+" to the number, so 16 gives "16+" and the default 0 gives "0+".
        return restrict + "+";
    }

    public boolean isEnableDownload() {
        // Download needs availability, allow_download, and at least one of the vr or er flags.
        return isAvailable() && allow_download && (vr_allow_download || er_allow_download);
    }

    public boolean isOnlyForESTEnableDownload(){
        // True only when er allows download, vr does not, and the content has the EST paid type.
        return !vr_allow_download && er_allow_download && hasEst();
    }

    public boolean isTvodDownloadRuleAllow(){
        // The TVOD rule needs the vr flag, the TVOD paid type and a TVOD purchase in
        // productOptions. A null productOptions gives false.
        return !isOnlyForESTEnableDownload() && vr_allow_download && hasTvod() && (productOptions != null && productOptions.hasTvodPurchase());
    }

    public boolean isEstDownloadRuleAllow(){
        // The EST rule holds only in the EST-only download case and needs an EST purchase in
        // productOptions.
        return isOnlyForESTEnableDownload() && (productOptions != null && productOptions.hasEstPurchase());
    }

    public boolean isAvodSvodDownloadRuleAllow(boolean isHasActiveSubscription){
        // An active subscription is always required. For example, free content with vr allowed
        // still gives false when isHasActiveSubscription is false.
        return !isOnlyForESTEnableDownload() && vr_allow_download && (isFree() || hasSvod()) && isHasActiveSubscription;
    }

    @Override
    public void write(final JsonableWriter wrt) throws JSONException {
        CustomJsonable$$CC.write(this, wrt);
    }
}
