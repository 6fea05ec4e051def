/*
 * Models one catalog item that is either a single video or a compilation, as `isVideo` decides. It
 * can be built from a JSON object, by the framework's `@Value` mapping followed by
 * `afterCreateFromJson`, from a `Parcel`, or from a `Video`. Both JSON paths finish the same way:
 * they build the nested `Video` or `Complation`, derive the poster URL, trim the money strings,
 * format the watch date and take the first branding entry. Poster and thumbnail URLs join an
 * original path to a suffix that is read once from app resources and cached in a static field.
 * `writeToParcel` and the `Parcel` constructor must keep exactly the same field order.
 */
package ru.valvonex.client.model.value;

import android.os.Parcel;
import android.text.TextUtils;

import com.zendevia.asyncmvp.core.Presenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.FrameworkResources;
import ru.valvonex.framework.model.BaseContentInfo;
import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;
import ru.valvonex.framework.model.value.AdditionalDataInfo;
import ru.valvonex.framework.model.value.Branding;
import ru.valvonex.framework.model.value.Complation;
import ru.valvonex.framework.model.value.Image;
import ru.valvonex.framework.model.value.Product;
import ru.valvonex.framework.model.value.RecomendationInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.L;

public class ShortContentInfo extends BaseContentInfo implements Comparable<ShortContentInfo> {
    /**
     * Shallow copy: arrays and nested objects are shared with `src`, not cloned. Fields not
     * assigned here, such as `genres`, `years`, `categories`, `additional_data`, `brandingArray`,
     * `hd_available` and `inQueue`, keep whatever `dst` already had.
     */
    public static void copy(ShortContentInfo dst, ShortContentInfo src) {
        dst.products = src.products;
        dst.content_paid_type = src.content_paid_type;
        dst.unavailable_on_current_subsite = src.unavailable_on_current_subsite;
        dst.hru = src.hru;
        dst.watch_date = src.watch_date;
        dst.watch_date_formated = src.watch_date_formated;
        dst.episode = src.episode;
        dst.season = src.season;
        dst.compilation = src.compilation;
        dst.gross_world_million = src.gross_world_million;
        dst.budget_million = src.budget_million;
        dst.wins = src.wins;
        dst.races = src.races;
        dst.id = src.id;
        dst.title = src.title;
        dst.titleString = src.titleString;
        dst.description = src.description;
        dst.isVideo = src.isVideo;
        dst.year = src.year;
        dst.video = src.video;
        dst.complation = src.complation;
        dst.seasons = src.seasons;
        dst.seasons_count = src.seasons_count;
        dst.total_contents = src.total_contents;
        dst.watch_time = src.watch_time;
        dst.duration_minutes = src.duration_minutes;
        dst.ivi_id = src.ivi_id;
        dst.poster = src.poster;
        dst.kp_rating = src.kp_rating;
        dst.imdb_rating = src.imdb_rating;
        dst.ivi_rating = src.ivi_rating;
        dst.video = src.video;
        dst.branding = src.branding;
        dst.recommendationInfo = src.recommendationInfo;
        dst.restrict = src.restrict;
        dst.compilation_title = src.compilation_title;
        // Points the season loader at the first listed season number. With no seasons, `dst` keeps
        // its previous `currentLoadSeason`.
        if (dst.seasons != null && dst.seasons.length > 0)
            dst.currentLoadSeason = dst.seasons[0];
    }

    @Override
    public int compareTo(ShortContentInfo o) {
        // Orders ascending by id using comparisons only, so no subtraction can overflow. Example:
        // `id` 3 against `o.id` 5 gives -1, and equal ids give 0.
        return (o.id >= id) ? (o.id == id ? 0 : -1) : 1;
    }

    /**
     * Returns the first `additional_data` entry whose type is "trailer". Returns null when the
     * array is null or has no such entry.
     */
    public AdditionalDataInfo getTrailer(){
        if (additional_data != null){
            for (AdditionalDataInfo data: additional_data) {
                if (data.type.equals("trailer")) return  data;
            }
        }
        return null;
    }

    public boolean isBlockbuster() {
        // True when either base-class paid-content check holds.
        return isEst() || isTvod();
    }

    public enum PaidType {
        PAID,
        NONPAID,
        ALL,
        BLOCKBASTERS,
        SUBSCRIPTIONS;
    }

    /**
     * Lets `Parcel` and the framework's JSON factory create instances. The JSON route goes through
     * the `JSONObject` constructor.
     */
    public static final GrandValue.BaseCreator<ShortContentInfo> CREATOR = new BaseCreator<ShortContentInfo>() {
        @Override
        public ShortContentInfo createFromParcel(Parcel parcel) {
            return new ShortContentInfo(parcel);
        }

        @Override
        public ShortContentInfo[] newArray(int i) {
            return new ShortContentInfo[i];
        }

        @Override
        public ShortContentInfo createFromJson(JSONObject jsonObject) {
            return new ShortContentInfo(jsonObject);
        }
    };


    /**
     * Marks "no compilation". The JSON constructor also falls back to -1 when the key is absent.
     */
    public static final int DEFAULT_COMPILATION = -1;

    public static final String COMPILATION_TITLE = "compilation_title";
    public static final String IMDB_RATING = "imdb_rating";
    public static final String KP_RATING = "kp_rating";
    public static final String IVI_RATING_10 = "ivi_rating_10";
    /**
     * Holds the same key as `IVI_RATING_10`, so `ivi_rating` and `ivi_rating_10` are both read
     * from one JSON field.
     */
    public static final String IVI_RATING = "ivi_rating_10";
    public static final String WINS = "wins";
    public static final String RACES = "races";
    public static final String BUDGET = "budget_million";
    public static final String SBOR = "gross_world_million";
    public static final String WATCH_DATE = "watch_date";
    public static final String COMPILATION = "compilation";
    public static final String SEASON = "season";
    public static final String EPISODE = "episode";
    public static final String UNAVALIBLE = "unavailable_on_current_subsite";
    public static final String HD_AVAILABLE = "hd_available";
    public static final String HRU = "hru";
    public static final String IVI_ID = "ivi_id";
    public static final String SEASONS = "seasons";
    public static final String CATEGORIES = "categories";
    public static final String YEARS = "years";
    public static final String GENRES = "genres";
    public static final String COUNTRY = "country";
    public static final String SEASONS_COUNT = "seasons_count";
    public static final String TOTAL_CONTENTS = "total_contents";
    public static final String RESTRICT = "restrict";
    public static final String PRODUCTS = "products";
    public static final String BRANDING = "branding";
    public static final String ADDITIONAL_DATA = "additional_data";

    public String compilation_title = null;

    public String[] content_paid_types;

    @Value(key = PRODUCTS)
    public Product[] products = null;

    /**
     * Excluded from the parcel. Only its first element survives a parcel round trip, through
     * `branding`.
     */
    @Value(key = BRANDING, parcelable = false)
    public Branding[] brandingArray = null;

    @Value
    public Branding branding = null;

    public boolean isPurchased = false;

    @Value
    public String titleString = "";

    @Value(key = IVI_ID)
    public int ivi_id;
    @Value(key = IVI_RATING_10)
    public float ivi_rating;
    @Value(key = KP_RATING)
    public float kp_rating;
    @Value(key = IMDB_RATING)
    public float imdb_rating;
    @Value(key = IVI_RATING)
    public float ivi_rating_10;
    @Value(key = SEASONS_COUNT)
    public int seasons_count;
    @Value(key = TOTAL_CONTENTS)
    public int total_contents;
    /**
     * Paging state for loading episodes. Parcels carry it, while the JSON constructor leaves the
     * defaults (-1, 40, 0).
     */
    @Value
    public int currentStartSerial = -1;
    @Value
    public int countSerialsLoad = 40;
    @Value
    public int currentLoadSeason = 0;
    @Value(key = WINS)
    public int wins;
    @Value(key = RACES)
    public int races;
    /**
     * After JSON parsing, the last two characters are cut off; see the trimming step in the
     * constructor.
     */
    @Value(key = BUDGET)
    public String budget_million = null;
    @Value(key = SBOR)
    public String gross_world_million = null;
    @Value(key = WATCH_DATE)
    public String watch_date = null;
    @Value(key = COMPILATION)
    public int compilation = DEFAULT_COMPILATION;
    /**
     * -1 means the value was absent in JSON. The same holds for `episode`.
     */
    @Value(key = SEASON)
    public int season = -1;
    @Value(key = EPISODE)
    public int episode = -1;
    @Value(key = COUNTRY)
    public int country;
    @Value(key = UNAVALIBLE)
    public boolean unavailable_on_current_subsite = false;
    @Value(key = HD_AVAILABLE)
    public boolean hd_available = false;
    @Value(key = RESTRICT)
    public int restrict = -1;
    
    @Value(key = HRU)
    public String hru;
    @Value
    public String poster;
    @Value(key = SEASONS)
    public int[] seasons;
    @Value(key = GENRES)
    public int[] genres;
    @Value(key = YEARS)
    public int[] years;
    @Value(key = CATEGORIES)
    public int[] categories;
    @Value
    public boolean inQueue = false;
    /**
     * Derived from `watch_date` during JSON parsing; it stays null if the date fails to parse.
     */
    @Value
    public String watch_date_formated = null;
    @Value
    public Complation complation;
    @Value
    public MovieRecomendationInfo recommendationInfo;
    @Value(key = ADDITIONAL_DATA)
    public AdditionalDataInfo[] additional_data;

    /**
     * Input pattern, used after any 'T' in `watch_date` is replaced by a space. Both formatters
     * are static and shared by every instance.
     */
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("ru"));
    /**
     * Output pattern: day, full month name in Russian, four-digit year.
     */
    public static SimpleDateFormat formatOut = new SimpleDateFormat("dd MMMM yyyy", new Locale("ru"));


    public ShortContentInfo() {
    }

    /**
     * Reads fields in exactly the order `writeToParcel` writes them, after the base class has read
     * its own part. Any new field must go to the same position in both methods, or every later
     * value is read from the wrong slot.
     */
    public ShortContentInfo(Parcel in) {
        super(in);
        ivi_id = in.readInt();
        seasons_count = in.readInt();
        total_contents = in.readInt();
        currentStartSerial = in.readInt();
        countSerialsLoad = in.readInt();
        currentLoadSeason = in.readInt();
        wins = in.readInt();
        races = in.readInt();
        compilation = in.readInt();
        season = in.readInt();
        episode = in.readInt();
        country = in.readInt();
        restrict = in.readInt();
        ivi_rating = in.readFloat();
        kp_rating = in.readFloat();
        imdb_rating = in.readFloat();
        ivi_rating_10 = in.readFloat();
        hru = in.readString();
        poster = in.readString();
        titleString = in.readString();
        budget_million = in.readString();
        gross_world_million = in.readString();
        watch_date = in.readString();
        watch_date_formated = in.readString();
        compilation_title = in.readString();
        unavailable_on_current_subsite = readBoolean(in);
        hd_available = readBoolean(in);
        inQueue = readBoolean(in);
        seasons = in.createIntArray();
        genres = in.createIntArray();
        years = in.createIntArray();
        categories = in.createIntArray();
        complation = in.readParcelable(Complation.class.getClassLoader());
        // Unparcelled with `RecomendationInfo`'s class loader, then cast to the subclass stored in
        // the field.
        recommendationInfo = (MovieRecomendationInfo) in.readParcelable(RecomendationInfo.class.getClassLoader());
        branding = (Branding)in.readParcelable(Branding.class.getClassLoader());
        products = in.createTypedArray(Product.CREATOR);
        additional_data = in.createTypedArray(AdditionalDataInfo.CREATOR);
    }

    /**
     * The base class parses its fields first, so `kind`, `isVideo` and `content_paid_type` are
     * ready before the video-or-compilation branch below. `optInt` gives 0 for missing keys,
     * except for `compilation`, `season` and `episode`, which fall back to -1.
     */
    public ShortContentInfo(JSONObject in) {
        super(in);
        hru = in.optString(HRU, null);
        ivi_id = in.optInt(IVI_ID);
        ivi_rating = (float) in.optDouble(IVI_RATING_10, 0);
        ivi_rating_10 = (float) in.optDouble(IVI_RATING_10, 0);
        kp_rating = (float) in.optDouble(KP_RATING, 0);
        imdb_rating = (float) in.optDouble(IMDB_RATING, 0);
        races = in.optInt(RACES);
        wins = in.optInt(WINS);
        budget_million = jsonOptString(in, BUDGET);
        gross_world_million = jsonOptString(in, SBOR);
        compilation_title = jsonOptString(in, COMPILATION_TITLE);
        watch_date = jsonOptString(in, WATCH_DATE);
        compilation = in.optInt(COMPILATION, -1);
        season = in.optInt(SEASON, -1);
        episode = in.optInt(EPISODE, -1);
        unavailable_on_current_subsite = in.optBoolean(UNAVALIBLE);
        hd_available = in.optBoolean(HD_AVAILABLE);
        categories = jsonGetIntArray(in, CATEGORIES);
        restrict = in.optInt(RESTRICT);
        years = jsonGetIntArray(in, YEARS);
        genres = jsonGetIntArray(in, GENRES);
        country = in.optInt(COUNTRY);
        total_contents = in.optInt(TOTAL_CONTENTS);
        seasons_count = in.optInt(SEASONS_COUNT);
        seasons = jsonGetIntArray(in, SEASONS);
        products = jsonGetTypedArray(in, PRODUCTS, Product.CREATOR);
        brandingArray = jsonGetTypedArray(in, BRANDING, Branding.CREATOR);
        additional_data = jsonGetTypedArray(in, ADDITIONAL_DATA, AdditionalDataInfo.CREATOR);
        
        // A `kind` of -1 leaves `isVideo` as the base class set it; any other value makes it true
        // only for 1.
        if (kind != -1)
            isVideo = kind == 1;
        // Both branches read the nested object from the same top-level JSON. The video branch
        // copies the paid type down, builds the poster from the video's original poster, and
        // replaces `episode` with the video's. The compilation branch sets the poster from the
        // first thumbnail instead.
        if (isVideo) {
            video = new Video(in);
            video.content_paid_type = content_paid_type;
            poster = getPoster();
            episode = video.episode;
        } else {
            complation = new Complation(in);
            fillFromComplation(complation);
        }

        // Drops the last two characters, but only when the string is longer than two. Example:
        // "150.0" becomes "150", while "15" is kept unchanged.
        if (budget_million != null && budget_million.length() > 2)
            budget_million = budget_million.substring(0, budget_million.length() - 2);
        if (gross_world_million != null && gross_world_million.length() > 2)
            gross_world_million = gross_world_million.substring(0, gross_world_million.length() - 2);
        // Replacing 'T' lets a value with a 'T' separator match the space-separated input pattern.
        // On a parse error the exception is logged, `watch_date_formated` is left unset, and
        // `watch_date` keeps the replaced text.
        if (watch_date != null) {
            watch_date = watch_date.replace('T', ' ');
            try {
                Date date = format.parse(watch_date);
                watch_date_formated = formatOut.format(date);
            } catch (ParseException e) {
                L.ee(e);
            }
        }
        // Only the first branding entry is used; an empty or missing array leaves `branding` null.
        if (brandingArray != null && brandingArray.length != 0) {
            branding = brandingArray[0];
        }
    }

    /**
     * Wraps an already loaded video. `this.video` is assigned before `getPoster()` because the
     * poster is read from it. Fields such as `products` and `seasons` are left empty, and the base
     * `needreload` flag is set.
     */
    public ShortContentInfo(Video video) {
        this.id = video.id;
        this.title = video.title;
        this.description = video.description;
        this.isVideo = video.isVideo;
        this.ivi_rating = video.ivi_rating;
        this.kp_rating = video.kp_rating;
        this.imdb_rating = video.imdb_rating;
        this.video = video;
        this.poster = getPoster();
        this.titleString = video.titleString;
        this.episode = video.episode;
        this.duration_minutes = video.duration_minutes;
        this.compilation = video.compilation;
        this.content_paid_type = video.content_paid_type;
        this.needreload = true;
    }

    @Override
    public void afterCreateFromJson(JSONObject object) throws JSONException {
        if (kind != -1)
            isVideo = kind == 1;
        if (isVideo) {
            // Builds the nested model from the same top-level JSON object through the framework
            // factory rather than a constructor.
            video = (Video) GrandValue.createFromJson(object, Video.class);
            video.content_paid_type = content_paid_type;
            poster = getPoster();
            episode = video.episode;
        } else {
            complation = (Complation) GrandValue.createFromJson(object, Complation.class);
            fillFromComplation(complation);
        }

        if (budget_million != null && budget_million.length() > 2)
            budget_million = budget_million.substring(0, budget_million.length() - 2);
        if (gross_world_million != null && gross_world_million.length() > 2)
            gross_world_million = gross_world_million.substring(0, gross_world_million.length() - 2);
        if (watch_date != null) {
            watch_date = watch_date.replace('T', ' ');
            try {
                Date date = format.parse(watch_date);
                watch_date_formated = formatOut.format(date);
            } catch (ParseException e) {
                L.ee(e);
            }
        }
        if (brandingArray != null && brandingArray.length != 0) {
            branding = brandingArray[0];
        }
    }

    //---------------------
    // Getters
    //---------------------

    public String getPosterOriginal() {
        // Null when there is no video or it has no original poster, so compilations get nothing
        // from this getter.
        return video != null && video.poster_originals != null ? video.poster_originals.path : null;
    }

    public String getPoster() {
        return getPoster(getDefaultSuffix());
    }

    /**
     * Null propagates: there is no suffix-only result when the original path is missing.
     */
    public String getPoster(final String suffix) {
        final String posterOriginal = getPosterOriginal();
        return posterOriginal == null ? null : posterOriginal + suffix;
    }

    public static String suffix = null;

    /**
     * Loads the suffix from resources through `Presenter`'s application context on first use and
     * caches it in the static field for every instance. That first call therefore needs the
     * `Presenter` instance to exist.
     */
    private String getDefaultSuffix() {
        if (TextUtils.isEmpty(suffix)) {
            suffix = Presenter.getInst().getApplicationContext().getString(FrameworkResources.R.string.poster_suffix);
        }
        return suffix;
    }

    public String getThumbOriginal() {
        // Null when there is no compilation, when `Utils.isEmpty` reports no thumbnails, or when
        // the first thumbnail is null.
        return complation != null && !Utils.isEmpty(complation.thumbnails) && complation.thumbnails[0] != null ? complation.thumbnails[0].path : null;
    }

    public String getThumb() {
        return getThumb(getDefaultSuffix());
    }

    public String getThumb(final String suffix) {
        final String thumbOriginal = getThumbOriginal();
        return thumbOriginal == null ? null : thumbOriginal + suffix;
    }

    /**
     * Replaces `poster` with the thumbnail URL, so for compilations the poster is the first
     * thumbnail plus the default suffix.
     */
    public void fillFromComplation(Complation complation) {
        this.complation = complation;
        this.poster = getThumb();
    }

    public String getNormalizedRatingKp() {
        return Video.normalizeFloat(kp_rating);
    }

    public String getNormalizedRatingImdb() {
        return Video.normalizeFloat(imdb_rating);
    }

    public String getNormalizedRatingIvi() {
        return Video.normalizeFloat(ivi_rating);
    }

    public String getNormalizedRatingIvi10() {
        return Video.normalizeFloat(ivi_rating_10);
    }

    public String getSbors() {
        // Prefixes "$" and appends the unit text, for example "150" gives "$150 млн". Null stays
        // null. `getBudget` works the same way.
        return gross_world_million == null ? null : "$" + gross_world_million + " млн";
    }

    public String getBudget() {
        return budget_million == null ? null : "$" + budget_million + " млн";
    }

    public Product getProduct() {
        // First product, or null when `Utils.isEmpty` reports none.
        return Utils.isEmpty(products)? null : products[0];
    }

    /**
     * Exact match on `product_type`; the first match wins, and null is returned when nothing
     * matches or there are no products.
     */
    public Product getProduct(String product_type) {
        if (products == null) {
            return null;
        }
        for (Product product: products) {
            if (product.product_type.equals(product_type)){
                return product;
            }
        }
        return null;
    }

    /**
     * Linear scan with a strict less-than, so a tie keeps the earliest product. Example: prices
     * 300, 200, 200 pick the second product.
     */
    public Product getCheapestProduct() {
        if (Utils.isEmpty(products)) {
            return null;
        }
        Product min = products[0];
        for (Product p: products) {
            if (p.product_price < min.product_price) {
                min = p;
            }
	}
	return min;
    }

    public int getMinPrice() {
	Product min = getCheapestProduct();
	// 0 when there are no products, so a 0 result does not tell "free" apart from "no product".
	return min == null ? 0 : min.product_price;
    }
    //----- Getters <-

    //--- Parcelable overrides ->

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Super is written first because the `Parcel` constructor reads the base part first.
        // `brandingArray` and `isPurchased` are not written.
        super.writeToParcel(dest, flags);
        dest.writeInt(ivi_id);
        dest.writeInt(seasons_count);
        dest.writeInt(total_contents);
        dest.writeInt(currentStartSerial);
        dest.writeInt(countSerialsLoad);
        dest.writeInt(currentLoadSeason);
        dest.writeInt(wins);
        dest.writeInt(races);
        dest.writeInt(compilation);
        dest.writeInt(season);
        dest.writeInt(episode);
        dest.writeInt(country);
        dest.writeInt(restrict);
        dest.writeFloat(ivi_rating);
        dest.writeFloat(kp_rating);
        dest.writeFloat(imdb_rating);
        dest.writeFloat(ivi_rating_10);
        dest.writeString(hru);
        dest.writeString(poster);
        dest.writeString(titleString);
        dest.writeString(budget_million);
        dest.writeString(gross_world_million);
        dest.writeString(watch_date);
        dest.writeString(watch_date_formated);
        dest.writeString(compilation_title);

        // Uses the base helper that `readBoolean` reverses, in the same three-field order.
        writeBoolean(dest, unavailable_on_current_subsite);
        writeBoolean(dest, hd_available);
        writeBoolean(dest, inQueue);
        dest.writeIntArray(seasons);
        dest.writeIntArray(genres);
        dest.writeIntArray(years);
        dest.writeIntArray(categories);
        // Nested models are written with flags 0 and rebuilt by `readParcelable` and
        // `createTypedArray` in the constructor.
        dest.writeParcelable(complation, 0);
        dest.writeParcelable(recommendationInfo, 0);
        dest.writeParcelable(branding, 0);
        dest.writeTypedArray(products, 0);
        dest.writeTypedArray(additional_data, 0);
    }

    //--- JSON overrides ->
    @Override
    public JSONObject toJSON() throws JSONException {
        // Writes the same keys the JSON constructor reads, on top of the base class's JSON.
        JSONObject json = super.toJSON();
        json.put(HRU, hru);
        json.put(IVI_ID, ivi_id);
        // Both ivi ratings share one key; the second `put` replaces the first, so
        // `ivi_rating_10`'s value is what is stored.
        json.put(IVI_RATING_10, ivi_rating);
        json.put(IVI_RATING_10, ivi_rating_10);
        json.put(KP_RATING, kp_rating);
        json.put(IMDB_RATING, imdb_rating);
        json.put(RACES, races);
        json.put(WINS, wins);
        json.put(BUDGET, budget_million);
        json.put(SBOR, gross_world_million);
        json.put(COMPILATION_TITLE, compilation_title);
        json.put(WATCH_DATE, watch_date);
        json.put(COMPILATION, compilation);
        json.put(SEASON, season);
        json.put(EPISODE, episode);
        json.put(UNAVALIBLE, unavailable_on_current_subsite);
        json.put(HD_AVAILABLE, hd_available);
        json.put(CATEGORIES, toJsonArray(categories));
        json.put(EPISODE, episode);
        json.put(RESTRICT, restrict);
        json.put(YEARS, toJsonArray(years));
        json.put(GENRES, toJsonArray(genres));
        json.put(COUNTRY, country);
        json.put(TOTAL_CONTENTS, total_contents);
        json.put(SEASONS_COUNT, seasons_count);
        json.put(SEASONS, toJsonArray(seasons));
        json.put(PRODUCTS, toJsonArray(products));
        json.put(BRANDING, toJsonArray(brandingArray));
        json.put(ADDITIONAL_DATA, toJsonArray(additional_data));
        // Merges the compilation's fields into the top-level object, matching how parsing reads
        // `Complation` from that same object.
        if (complation != null) appendJsonObject(json, complation.toJSON());
        return json;
    }
}
