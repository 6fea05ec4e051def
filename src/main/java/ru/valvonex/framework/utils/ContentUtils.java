/*
 * Keeps process-wide lookup tables of localizations, categories with their genres, countries and
 * hru strings, and uses them to build the text, picker arrays, image URLs and status values the UI
 * shows for content and offline files. The fill methods replace a table's contents from server
 * arrays, and the getters and text builders read them. So country and genre names appear in titles
 * only after fillCountriesMap and fillCategoriesGenresMap have run. Each table is guarded by
 * synchronizing on its own array, except HRUS, which shares the CATEGORIES lock. The remaining
 * helpers are stateless, apart from two lazily cached image-size suffixes read from resources.
 */
package ru.valvonex.framework.utils;

import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ru.valvonex.appcore.entity.ResourcesWrapperImpl;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.framework.R;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.Category;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Country;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Language;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.models.promo.PromoImage;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.StorageUtils;
import ru.valvonex.utils.StringUtils;

/**
 * All members are static, so every caller in the process shares the same tables.
 */
public final class ContentUtils {

    /**
     * Keyed by language id. Written only inside fillLocalizations and read only while holding this
     * array as the lock.
     */
    private static final LongSparseArray<Language> LOCALIZATIONS = new LongSparseArray<>();
    private static final LongSparseArray<Category> CATEGORIES = new LongSparseArray<>();
    /**
     * Holds the genres of every loaded category, flattened and keyed by genre id. appendGenres
     * resolves titles through it.
     */
    private static final LongSparseArray<Genre> GENRES = new LongSparseArray<>();
    private static final LongSparseArray<Country> COUNTRIES = new LongSparseArray<>();
    /**
     * Maps both genre ids and category ids to their hru string. It is guarded by the CATEGORIES
     * lock because fillCategoriesGenresMap and getHru both synchronize on CATEGORIES rather than
     * on this array.
     */
    private static final LongSparseArray<String> HRUS = new LongSparseArray<>();

    public static String POSTER_SUFFIX_TV = "/308x474/";

    /**
     * Null until getDefaultPosterSuffix first loads it from R.string.poster_suffix.
     */
    private static String POSTER_SUFFIX = null;
    public static String THUMB_SUFFIX_TV = "/640x360/";
    /**
     * Filled lazily by getDefaultThumbSuffix, which getThumbUrl calls for every thumbnail URL.
     */
    private static String THUMB_SUFFIX ;

    /**
     * Returns null when the id was not loaded by fillCategoriesGenresMap. appendGenres then skips
     * that genre.
     */
    private static Genre getGenre(final long id) {
        synchronized (GENRES) {
            return GENRES.get(id);
        }
    }

    /**
     * Synchronizes on CATEGORIES, not HRUS, to match the lock fillCategoriesGenresMap holds while
     * rewriting HRUS.
     */
    public static String getHru(final long id) {
        synchronized (CATEGORIES) {
            return HRUS.get(id);
        }
    }

    private static Country getCountry(final long id) {
        synchronized (COUNTRIES) {
            return COUNTRIES.get(id);
        }
    }

    public static Language getLocalization(final long id) {
        synchronized (LOCALIZATIONS) {
            return LOCALIZATIONS.get(id);
        }
    }

    /**
     * Replaces the stored localizations; an empty array leaves them unchanged.
     *
     * @param localizations Array of localizations.
     */
    public static void fillLocalizations(final Language[] localizations) {
        if (!ArrayUtils.isEmpty(localizations)) {
            synchronized (LOCALIZATIONS) {
                // Clearing first makes ids absent from the new array disappear. If two entries
                // share an id, the later one wins.
                LOCALIZATIONS.clear();
                for (final Language language : localizations) {
                    LOCALIZATIONS.put(language.id, language);
                }
            }
        }
    }

    /**
     * Returns a fresh copy in ascending id order, which is the index order of LongSparseArray.
     * Callers can sort it without holding the lock.
     */
    public static List<Language> getLocalizations() {
        final List<Language> localizations = new ArrayList<>();
        synchronized (LOCALIZATIONS) {
            for (int i = 0; i < LOCALIZATIONS.size(); i++) {
                localizations.add(LOCALIZATIONS.valueAt(i));
            }
            return localizations;
        }
    }

    /**
     * Builds two parallel arrays, each one longer than the stored list. Index 0 holds the default
     * localization, followed by the rest in name order. Three stored localizations
     * give arrays of length 4.
     */
    public static Pair<String[], int[]> getLocalizationsInfo() {
        final List<Language> localizations = getLocalizations();

        // String.valueOf turns a null name into the text "null", so null names sort as that word
        // instead of throwing. For example, "b", null, "a" sorts to "a", "b", null.
        Collections.sort(localizations, (lhs, rhs) -> String.valueOf(lhs.name).compareTo(String.valueOf(rhs.name)));

        final int localizationsNumber = localizations.size();

        final String[] localizationsName = new String[localizationsNumber + 1];
        final int[] localizationsId = new int[localizationsNumber + 1];

        // The default entry (any localization) has id 0 and no name.
        final Language defaultLocalization = new Language();
        localizationsName[0] = defaultLocalization.name;
        localizationsId[0] = defaultLocalization.id;

        for (int i = 0; i < localizationsNumber; i++) {
            localizationsName[i + 1] = localizations.get(i).name;
            localizationsId[i + 1] = localizations.get(i).id;
        }

        return new Pair<>(localizationsName, localizationsId);
    }

    /**
     * Rebuilds CATEGORIES, HRUS and GENRES together under nested locks, CATEGORIES first and then
     * GENRES. Readers never see a half-filled table, and null categories are skipped.
     */
    public static void fillCategoriesGenresMap(final Category[] categories) {
        if (!ArrayUtils.isEmpty(categories)) {
            synchronized (CATEGORIES) {
                CATEGORIES.clear();
                HRUS.clear();
                synchronized (GENRES) {
                    GENRES.clear();
                    for (final Category category : categories) {
                        if (category != null) {

                            if (!ArrayUtils.isEmpty(category.genres)) {
                                // Arrays.asList is backed by category.genres, so the sort below
                                // reorders the category's own array in place. getGenresInfo and
                                // findCategoryByGenre later walk genres in this title order.
                                final List<Genre> genres = Arrays.asList(category.genres);

                                Collections.sort(genres, (lhs, rhs) -> lhs.title.compareTo(rhs.title));

                                for (final Genre genre : genres) {
                                    GENRES.put(genre.id, genre);
                                    HRUS.put(genre.id, genre.hru);
                                }
                            }

                            // The category's hru is stored after its genres' hru values, so a
                            // genre with the same id as this category is overwritten in HRUS.
                            CATEGORIES.put(category.id, category);
                            HRUS.put(category.id, category.hru);
                        }
                    }
                }
            }
        }
    }

    public static void fillCountriesMap(final Country[] countries) {
        if (!ArrayUtils.isEmpty(countries)) {
            synchronized (COUNTRIES) {
                COUNTRIES.clear();
                for (final Country country : countries) {
                    COUNTRIES.put(country.id, country);
                }
            }
        }
    }

    /**
     * A snapshot in ascending category id order, sized up front from the current count.
     */
    public static List<Category> getCategories() {
        synchronized (CATEGORIES) {
            final List<Category> categories = new ArrayList<>(CATEGORIES.size());
            for (int i = 0; i < CATEGORIES.size(); i++) {
                categories.add(CATEGORIES.valueAt(i));
            }
            return categories;
        }
    }

    /**
     * Scans categories in ascending id order and returns the first whose genre list holds genreId.
     * A genre that fails isGenreInCatalog never matches, and the method returns null when no
     * category qualifies.
     */
    public static Category findCategoryByGenre(final int genreId) {
        synchronized (CATEGORIES) {
            for (int i = 0; i < CATEGORIES.size(); i++) {
                final Category category = CATEGORIES.valueAt(i);
                if (category != null && !ArrayUtils.isEmpty(category.genres)) {
                    for (final Genre genre : category.genres) {
                        if (isGenreInCatalog(genre)) {
                            if (genre.id == genreId) {
                                return category;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns genres for given category.
     *
     * @param categoryId Category id.
     * @return genres.
     */
    public static Pair<String[], int[]> getGenresInfo(final int categoryId) {
        // Builds parallel lists: the default entry at index 0, then the titles and ids of the
        // category's genres that pass isGenreInCatalog. An unknown category id or a category
        // without genres yields just the default entry.
        final List<String> genres = new ArrayList<>();
        final List<Integer> ids = new ArrayList<>();

        // The default entry (any genre) has id 0 and no title.
        final Genre defaultGenre = new Genre();
        genres.add(defaultGenre.title);
        ids.add(defaultGenre.id);

        synchronized (CATEGORIES) {
            final Category category = CATEGORIES.get(categoryId);

            if (category != null && !ArrayUtils.isEmpty(category.genres)) {

                for (final Genre genre : category.genres) {
                    if (isGenreInCatalog(genre)) {
                        genres.add(genre.title);
                        ids.add(genre.id);
                    }
                }
            }
        }

        // ArrayUtils.toPrimitive converts the boxed id list, so both returned arrays have the same
        // length and indices.
        return new Pair<>(genres.toArray(new String[genres.size()]),
                ArrayUtils.toPrimitive(ids));
    }

    private static boolean isGenreInCatalog(Genre genre) {
        // Both thresholds must hold. A genre with priority 150 and catalogue_count 9 is excluded,
        // while priority 100 with count 10 is kept.
        return genre != null && genre.priority >= 100 && genre.catalogue_count >= 10;
    }

    /**
     * Same parallel-array layout as getLocalizationsInfo, but ordered by
     * Country.PRIORITY_DESK_COMPARATOR instead of by name.
     */
    public static Pair<String[], int[]> getCountriesInfo() {
        final List<Country> countries = getCountries();
        Collections.sort(countries, Country.PRIORITY_DESK_COMPARATOR);

        final int countriesNumber = countries.size();
        final String[] countriesName = new String[countriesNumber + 1];
        final int[] countriesId = new int[countriesNumber + 1];

        // The default entry (any country) has id 0 and no title.
        final Country defaultCountry = new Country();
        countriesName[0] = defaultCountry.title;
        countriesId[0] = defaultCountry.id;

        for (int i = 0; i < countriesNumber; i++) {
            countriesName[i + 1] = countries.get(i).title;
            countriesId[i + 1] = countries.get(i).id;
        }

        return new Pair<>(countriesName, countriesId);
    }

    /**
     * Fresh copy in ascending country id order, so sorting it in getCountriesInfo leaves COUNTRIES
     * untouched.
     */
    public static List<Country> getCountries() {
        final List<Country> countries = new ArrayList<>();
        synchronized (COUNTRIES) {
            for (int i = 0; i < COUNTRIES.size(); i++) {
                countries.add(COUNTRIES.valueAt(i));
            }
            return countries;
        }
    }

    /**
     * Builds a single line: the year only when positive, then the cached country title, then the
     * age restriction with a "+". For example, year 2015, a country titled "Spain" and restrict 16
     * give "2015, Spain, 16+". A null file yields null.
     */
    public static String createOfflineSubtitleText(final OfflineFile offlineFile) {
        String msg = null;

        if (offlineFile != null) {
            StringBuilder text = new StringBuilder();

            if (offlineFile.year > 0) {
                text.append(offlineFile.year);
            }

            appendCountry(text, offlineFile.country);
            text.append(", ").append(offlineFile.restrict).append("+");

            msg = text.toString();
        }

        return msg;
    }

    /**
     * Applies four checks in priority order, and each later check runs only while msg is still
     * null, so the first match wins. No network combined with a file not captured here or missing
     * locally gives pause. Next, a TVOD file without an EST purchase and not in error gives pause
     * if expired, otherwise a purchase prompt with the finish date. Then an expired non-error file
     * gives one of two purchase strings, and finally no network gives pause. If nothing matches,
     * the result is null.
     */
    public static String createOfflineStatusText(final Resources resources,
                                                 final OfflineFile offlineFile,
                                                 final boolean isNetworkAvailable,
                                                 final boolean isContentCapturedByCurrentDevice,
                                                 final boolean isLocalFileAvailable) {
        String msg = null;

        if (offlineFile != null) {
            if (!isNetworkAvailable && (!isContentCapturedByCurrentDevice || !isLocalFileAvailable)) {
                msg = resources.getString(R.string.offline_status_pause);
            }

            // A missing productOptions counts as not purchased, so such TVOD files still reach the
            // TVOD branch.
            final boolean isEstNotPurchased = offlineFile.productOptions == null || !offlineFile.productOptions.hasEstPurchase();

            if (msg == null
                    && ContentPaidType.hasTvod(offlineFile.content_paid_types)
                    && isEstNotPurchased
                    && !offlineFile.isError) {
                if (offlineFile.isExpired) {
                    msg = resources.getString(R.string.offline_status_pause);
                } else {
                    msg = resources.getString(R.string.offline_status_purchase_tvod,
                            DateUtils.formatShortDate(offlineFile.finishTime));
                }
            }

            if (msg == null && offlineFile.isExpired && !offlineFile.isError) {
                // The paywall flag of the file's stored version info picks between the two
                // purchase messages.
                msg = resources.getString(offlineFile.localRpcContext.versionInfo.paywall ? R.string.offline_status_purchase : R.string.offline_status_purchase_no_paywall);
            }

            if (msg == null && !isNetworkAvailable) {
                msg = resources.getString(R.string.offline_status_pause);
            }
        }

        return msg;
    }

    /**
     * Combines the readable size when bytes is positive with the episode count when Episodes is
     * non-empty. If neither applies, the result is an empty string rather than null. Episodes is
     * dereferenced, so it must not be null.
     */
    public static String createOfflineInfoText(final Resources resources, final OfflineFile offlineFile) {
        String msg = null;
        if (offlineFile != null) {
            StringBuilder text = new StringBuilder();
            if (offlineFile.bytes > 0) {
                // The wrapper gets suppliers: the context comes from the EventBus singleton at
                // call time, and the resources come from this call's argument.
                text.append(StorageUtils.getReadableSize(offlineFile.bytes, new ResourcesWrapperImpl(() -> EventBus.getInst().mContext, () -> resources)));
                if (offlineFile.Episodes.size() > 0) {
                    text.append(", " + getEpisodesCountString(resources, offlineFile));
                }
            } else if (offlineFile.Episodes.size() > 0) {
                text.append(getEpisodesCountString(resources, offlineFile));
            }
            msg = text.toString();
        }
        return msg;
    }

    /**
     * True only when download is allowed, the Vr download flag is off and the Er download flag is
     * on.
     */
    public static boolean isDownloadForEstOnly(final IContent content) {
        return content != null
                && content.isAllowDownload()
                && !content.isVrAllowDownload()
                && content.isErAllowDownload();
    }

    /**
     * Plain concatenation, so posterType must carry its own slashes. A null URL gives null, not an
     * empty string.
     */
    public static String getPoster(final String posterUrl, final String posterType) {
        return posterUrl != null ? posterUrl + posterType : null;
    }

    /**
     * Returns poster url.
     *
     * @param content Content item.
     * @return Poster url.
     */
    public static String getPosterUrl(final IContent content) {
        // Uses a fixed size segment instead of getDefaultPosterSuffix. A null item yields "",
        // which differs from getPoster's null.
        return content == null ? "" :
                content.getPosterUrl("/210x323/");
    }

    /**
     * Both the size and iterator.hasNext bound the loop, so a collection that yields fewer items
     * than its size leaves the trailing slots null. Null or empty input returns the shared
     * EMPTY_STRING_ARRAY.
     */
    public static String[] getPosterUrls(final Collection<IContent> collection) {
        final String[] urls;
        if (collection != null && !collection.isEmpty()) {
            urls = new String[collection.size()];

            final Iterator<IContent> iterator = collection.iterator();
            final int collectionLength = collection.size();
            for (int i = 0; i < collectionLength && iterator.hasNext(); i++) {
                urls[i] = getPosterUrl(iterator.next());
            }
        } else {
            urls = ArrayUtils.EMPTY_STRING_ARRAY;
        }

        return urls;
    }

    /**
     * Output index i matches input index i, and a null element becomes "" through getPosterUrl.
     */
    public static String[] getPosterUrls(final IContent[] content) {
        final String[] urls;
        if (content != null && content.length != 0) {
            urls = new String[content.length];

            final int contentLength = content.length;
            for (int i = 0; i < contentLength; i++) {
                urls[i] = getPosterUrl(content[i]);
            }
        } else {
            urls = ArrayUtils.EMPTY_STRING_ARRAY;
        }

        return urls;
    }

    /**
     * Same shape as getPosterUrls, but each URL gets the resource-defined thumbnail suffix.
     */
    public static String[] getThumbUrls(final IContent[] content) {
        final String[] urls;
        if (content != null && content.length != 0) {
            urls = new String[content.length];

            final int contentLength = content.length;
            for (int i = 0; i < contentLength; i++) {
                urls[i] = ContentUtils.getThumbUrl(content[i]);
            }
        } else {
            urls = ArrayUtils.EMPTY_STRING_ARRAY;
        }

        return urls;
    }

    /**
     * Needs EventBus.getInst().mContext to be set, because the suffix is loaded from that
     * context's resources on first use.
     */
    public static String getThumbUrl(final IContent content) {
        return content == null ? "" :
                content.getThumbUrl(getDefaultThumbSuffix(EventBus.getInst().mContext.getResources()));
    }

    public static String getPromoImageUrl(final Resources resources, final Promo promo) {
        String url;
        if (promo == null) {
            url = "";
        } else {
            // The image key is "MobilePromo-" followed by the device's resolution_class string. A
            // promo without that image gives null, while a null promo gives "".
            final PromoImage promoImage = promo.getImage("MobilePromo-" + resources.getString(R.string.resolution_class));
            url = promoImage != null ? promoImage.url : null;
        }
        return url;
    }

    public static String[] getPromoUrls(final Promo[] promos) {
        final String[] urls;
        if (promos != null && promos.length != 0) {
            // Resources are fetched once and reused for every promo in the loop.
            final Resources res = EventBus.getInst().mContext.getResources();
            urls = new String[promos.length];
            final int len = promos.length;
            for (int i = 0; i < len; i++) {
                urls[i] = getPromoImageUrl(res, promos[i]);
            }
        } else {
            urls = ArrayUtils.EMPTY_STRING_ARRAY;
        }

        return urls;
    }

    private static String getEpisodesCountString(final Resources resources, final OfflineFile offlineFile) {
        // String.format fills the resource pattern with the episode count, for example 3 for three
        // downloaded episodes.
        return String.format(resources.getString(R.string.download_episodes_count), offlineFile.Episodes.size());
    }

    /**
     * Starts with the formatted episode-number string and appends ", " plus the readable size only
     * when bytes is positive. A null file yields null.
     */
    public static String createOfflineEpisodeInfoText(final Resources resources, final OfflineFile offlineFile) {
        String msg = null;

        if (offlineFile != null) {
            StringBuilder text = new StringBuilder();

            text.append(resources.getString(R.string.downloads_episode_number,
                    offlineFile.episode));

            if (offlineFile.bytes > 0) {
                text.append(", ")
                        .append(StorageUtils.getReadableSize(offlineFile.bytes, new ResourcesWrapperImpl(() -> EventBus.getInst().mContext, () -> resources)));
            }
            msg = text.toString();
        }

        return msg;
    }

    /**
     * Chooses a layout by content kind. A compilation video and a film or series both use the year
     * range with compilation-genre filtering. A plain video uses its single year through the
     * three-argument overload.
     */
    public static String createTitleString(final Resources resources, final IContent content) {
        String msg = null;

        if (content != null) {
            if (content.isVideoFromCompilation()) {
                //кейс для Видео из подборки
                msg = createContentTitleString(resources, content.getYears(), content.getGenres(), content.getCountry());
            } else if (content.isVideo()) {
                //кейс для Видео
                msg = createTitleString(content.getYear(), content.getGenres(), content.getCountry());
            } else {
                //кейс для Фильма или сериала
                final int[] years = content.getYears();
                final int[] genres = content.getGenres();
                final long countryId = content.getCountry();
                Assert.assertNotNull("context == null : 4028818A54AAC8050154AACF40770008", resources);
                msg = createContentTitleString(resources, years, genres, countryId);
            }
        }

        return msg;
    }

    /**
     * Produces two lines. The first holds the year or year range, the country and the restriction
     * text, and the second holds up to two genre titles. For a compilation, a genre titled like
     * R.string.compilation is dropped, compared ignoring case.
     */
    public static String createDescriptionString(final Resources resources, final IContent content) {
        String msg = null;

        if (content != null) {
            final String restrictText = content.getRestrictText();

            if (content.isCompilation()) {
                final int[] years = content.getYears();
                final int[] genres = content.getGenres();
                final long countryId = content.getCountry();

                Assert.assertNotNull("resources == null : 4028818A5516BD21015516C236B60005", resources);

                final StringBuilder text = new StringBuilder();

                appendYears(text, years);

                String compilationGenre = resources.getString(R.string.compilation);
                appendCountry(text, countryId);

                // The restriction text is appended even when the line is still empty, and the
                // newline always separates it from the genre line.
                text.append(", ").append(restrictText).append("\n");

                appendGenres(text, genres, compilationGenre, false);
                msg = text.toString();
            } else {
                final int year = content.getYear();
                final int[] genres = content.getGenres();
                final long country = content.getCountry();

                final StringBuilder text = new StringBuilder();

                if (year > 0) {
                    text.append(year);
                }

                appendCountry(text, country);

                text.append(", ").append(restrictText).append("\n");

                appendGenres(text, genres, null, false);
                msg = text.toString();
            }
        }

        return msg;
    }

    /**
     * Puts everything on one comma-separated line. For example, year 2010, a country titled
     * "France" and genres titled "Drama" and "Comedy" give "2010, France, Drama, Comedy".
     */
    public static String createTitleString(final int year, final int[] genres, final long country) {
        final StringBuilder text = new StringBuilder();

        if (year > 0) {
            text.append(year);
        }

        appendCountry(text, country);
        appendGenres(text, genres, null, true);

        return text.toString();
    }

    /**
     * Same as the three-argument createTitleString, but with a year range and with the compilation
     * genre title filtered out of the genres.
     */
    private static String createContentTitleString(final Resources resources, final int[] years, final int[] genres, final long country) {
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516C236B60005", resources);

        final StringBuilder text = new StringBuilder();

        appendYears(text, years);

        final String compilationGenre = resources.getString(R.string.compilation);
        appendCountry(text, country);
        appendGenres(text, genres, compilationGenre, true);

        return text.toString();
    }

    /**
     * Writes nothing for an empty array or a non-positive first year. One year prints alone, and
     * more than one prints first-last, so {2010, 2011, 2014} becomes "2010-2014".
     */
    private static void appendYears(final StringBuilder text, final int[] years) {
        if (!ArrayUtils.isEmpty(years) && years[0] > 0) {
            if (years.length == 1) {
                text.append(years[0]);
            } else {
                text.append(years[0]).append('-').append(years[years.length - 1]);
            }
        }
    }

    /**
     * Get formated content (video) title.
     *
     * @param resources Resources.
     * @param content   Content.
     * @param video     Optional video. Can be null.
     * @return Formated content (video) title.
     */
    public static String getContentTitleString(final Resources resources, final IContent content, final Video video) {
        // A video item with a Video object gets the video layout, which includes its duration.
        // Anything else, including a video with a null Video, gets the year-range content title.
        String msg;

        Assert.assertNotNull("resources == null : 4028818A5516BD21015516CF10C30011", resources);
        Assert.assertNotNull("content == null : 4028818A5516BD21015516CF4C190012", content);

        if (content.isVideo() && video != null) {
            msg = getVideoTitleString(resources, video);
        } else {
            msg = createContentTitleString(resources, content.getYears(), content.getGenres(), content.getCountry());
        }

        return msg;
    }

    /**
     * Writes at most two genre titles, resolved through GENRES. Ids of 202, unknown ids, empty
     * titles and a title equal to compilationGenre are skipped without counting, so the scan
     * continues to later ids. For example, ids {202, 5, 7, 9} with 5 and 7 loaded write the titles
     * of 5 and 7 and stop.
     */
    private static void appendGenres(final StringBuilder msgBuilder, final int[] mainGenres, final String compilationGenre, final boolean setComma) {
        Assert.assertNotNull("builder == null : 4028818A54AAC8050154AAD11117000D", msgBuilder);

        if (!ArrayUtils.isEmpty(mainGenres)) {
            // Caps the target at the array length, so a one-id array stops after one title.
            final int maxGenres = Math.min(2, mainGenres.length);
            int currentIndex = 0, genresCount = 0;
            while (genresCount < maxGenres && currentIndex < mainGenres.length) {
                final int genreId = mainGenres[currentIndex];
                if (genreId != 202) {
                    final Genre genre = getGenre(genreId);
                    if (genre != null && !TextUtils.isEmpty(genre.title) && (compilationGenre == null || !compilationGenre.equalsIgnoreCase(genre.title))) {
                        // With setComma false, as used after the newline in
                        // createDescriptionString, the separator depends only on the genres
                        // already written, not on what the builder already holds.
                        if ((msgBuilder.length() > 0 && setComma) || genresCount > 0) {
                            msgBuilder.append(", ");
                        }

                        msgBuilder.append(genre.title);
                        genresCount++;
                    }
                }
                currentIndex++;
            }
        }
    }

    /**
     * Adds nothing when the country id is not in COUNTRIES or its title is empty. A ", " separator
     * goes in only when the builder already has text.
     */
    private static void appendCountry(final StringBuilder msgBuilder, final long country) {
        Assert.assertNotNull("builder == null : 4028818A54AAC8050154AAD15BB7000E", msgBuilder);

        final Country cmap = getCountry(country);
        if (cmap != null && !TextUtils.isEmpty(cmap.title)) {
            if (msgBuilder.length() > 0) {
                msgBuilder.append(", ");
            }

            msgBuilder.append(cmap.title);
        }
    }

    /**
     * Builds year, country and up to two genres from the Video itself rather than the content,
     * then adds the minutes text from BaseUtils.getMinutesText when it is non-empty.
     */
    private static String getVideoTitleString(final Resources resources, final Video video) {
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516CCD875000D", resources);
        Assert.assertNotNull("video == null : 4028818A5516BD21015516CD0EC9000E", video);

        final int year = video.year;
        final int[] genres = video.genres;
        final long countryid = video.country;
        final int durationMinutes = video.duration_minutes;

        Assert.assertNotNull("resources == null : 4028818A5516BD21015516C416BE0006", resources);

        final StringBuilder text = new StringBuilder();

        if (year > 0) {
            text.append(year);
        }

        appendCountry(text, countryid);
        appendGenres(text, genres, null, true);

        final String mins = BaseUtils.getMinutesText(resources, durationMinutes);
        if (!TextUtils.isEmpty(mins)) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(mins);
        }

        return text.toString();
    }

    /**
     * Joins the names with ", " and nothing trailing. Null or empty input gives "", and a null
     * element is appended as the text "null" by StringBuilder.
     */
    public static String getVideosTitle(final String[] videos) {
        final StringBuilder videoTitle = new StringBuilder();
        if (!ArrayUtils.isEmpty(videos)) {
            for (int i = 0; i < videos.length; i++) {
                videoTitle.append(videos[i]);
                if (i < videos.length - 1) {
                    videoTitle.append(", ");
                }
            }
        }

        return videoTitle.toString();
    }

    public static String getSubtitles(final IContent content) {
        // The cast passes the array itself as the varargs array rather than as one element. The
        // content must not be null.
        return StringUtils.concat(", ", (Object[]) content.getSubtitles());
    }

    public static String getLocalizations(final IContent content) {
        return StringUtils.concat(", ", (Object[]) content.getLocalizations());
    }

    /**
     * Fill in current progress for playing video and update the visibility according to the percentage watched.
     *
     * @param item     content item.
     * @param pb       progress bar.
     * @param hideZero hide view if content item was not played.
     */
    public static void applyContinuePlayProgress(final IContent item, final ProgressBar pb, final boolean hideZero) {
        // Watch time is in seconds. All operands are ints, so the division truncates before
        // Math.floor runs. For example, 1800 s of a 90-minute item gives 180000 / 5400 = 33. With
        // an unknown duration, the item's own watch percent is used, clamped at 0.
        final int watchTime = item.getWatchTime();
        if (watchTime > 0) {
            final int itemDurationMinutes = item.getDurationMinutes();
            final int percent;
            if (itemDurationMinutes > 0) {
                //в минуту 60 секунд, в процент - 100
                final double dPercent = Math.floor(100 * watchTime / (itemDurationMinutes * 60));
                percent = (int) dPercent;
            } else {
                final int watchPercent = item.getWatchPercent();
                percent = watchPercent > 0 ? watchPercent : 0;
            }

            pb.setProgress(percent);
        }
        // With hideZero false, the bar stays visible even for unwatched items. Progress is set
        // only when watchTime is positive.
        pb.setVisibility(hideZero && watchTime <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Converts watched seconds to whole minutes, rounding down but reporting any positive time
     * under a minute as 1. For example, 59 s gives 1, 125 s gives 2, and 0 gives 0.
     */
    public static int getPlayTimeMinutes(final IContent newBaseContent) {
        //если секунд больше, ставим минимум 1 минуту
        final int watchTime = newBaseContent.getWatchTime();
        if (watchTime >= 60) {
            return watchTime / 60;
        } else if (watchTime > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public static String getDurationAndRestrictText(final Resources resources, final IContent content) {
        final String mintuesText = BaseUtils.getMinutesText(resources, content.getDurationMinutes());
        // Without a minutes text, only the restriction text is returned, with no leading
        // separator.
        return mintuesText
                + (TextUtils.isEmpty(mintuesText) ? "" : ", ") + content.getRestrictText();
    }

    /**
     * The first non-empty value read is cached for the life of the process, and later calls ignore
     * the passed resources. There is no locking, so concurrent first calls may each load it.
     */
    public static String getDefaultPosterSuffix(final Resources resources) {
        if (TextUtils.isEmpty(POSTER_SUFFIX)) {
            POSTER_SUFFIX = resources.getString(R.string.poster_suffix);
        }
        return POSTER_SUFFIX;
    }

    public static String getDefaultThumbSuffix(final Resources resources) {
        if (TextUtils.isEmpty(THUMB_SUFFIX)) {
            THUMB_SUFFIX = resources.getString(R.string.thumb_suffix);
        }
        return THUMB_SUFFIX;
    }

    /**
     * Runs two passes. The first keeps only the first item for each compilation id and all
     * non-compilation items. The second drops items whose watch time has reached their full
     * duration. Items must not be null. The result is null, never an empty array, when the input
     * is empty or everything is filtered out.
     */
    public static CardlistContent[] filterHistory(final CardlistContent[] items) {
        CardlistContent[] result1 = null;
        if (!ArrayUtils.isEmpty(items)) {
            final Collection<CardlistContent> coll = new ArrayList<>(items.length);
            final SparseBooleanArray map = new SparseBooleanArray();
            for (final CardlistContent item : items) {
                if (item.isCompilation()) {
                    // SparseBooleanArray records compilation ids already kept. A negative index
                    // means the id was not seen yet.
                    final int idx = map.indexOfKey(item.getId());
                    if (idx < 0) {
                        coll.add(item);
                        map.put(item.getId(), true);
                    }
                } else {
                    coll.add(item);
                }
            }
            //noinspection ToArrayCallWithZeroLengthArrayArgument
            result1 = coll.toArray(new CardlistContent[coll.size()]);
        }
        final CardlistContent[] result;
        if (!ArrayUtils.isEmpty(result1)) {
            final Collection<CardlistContent> coll = new ArrayList<>(result1.length);
            for (CardlistContent item : result1) {
                // фильтруем уже просмотренный контент
                if (item.duration_minutes == 0 || item.duration_minutes * 60 > item.getWatchTime()) {
                    coll.add(item);
                }
            }
            if (!coll.isEmpty()) {
                //noinspection ToArrayCallWithZeroLengthArrayArgument
                result = coll.toArray(new CardlistContent[coll.size()]);
            } else {
                result = null;
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Returns the first status that applies. Download not allowed and the develop flag off gives
     * DOWNLOAD_DISABLE. Any download rule allowing it, or the develop flag, gives DOWNLOADABLE.
     * Otherwise an available item gives BUY_SUBSCRIPTION or BUY_CONTENT, and an unavailable one
     * gives DOWNLOAD_DISABLE.
     */
    public static int getContentDownloadableStatus(IContent content) {
        //если контетн не скачиваемый
        if (!content.isAllowDownload() && !GeneralConstants.DevelopOptions.sEnableDownloadAll) {
            return DownloadableStatus.DOWNLOAD_DISABLE;
        }

        //Если контент доступен для скачивания на любом типе сети
        if (content.isLightAllowedDownload() || GeneralConstants.DevelopOptions.sEnableDownloadAll
                || content.isTvodDownloadRuleAllow() || content.isEstDownloadRuleAllow()
                || content.isAvodSvodDownloadRuleAllow(
                UserController.getInstance().hasActiveSubscription())) {
            return DownloadableStatus.DOWNLOADABLE;
        }


        if (content.isAvailable()) {
            //Если можно скачивать за подписку и покупку не только за еst - надо показать BUY_SUBSCRIPTION
            return content.isVrAllowDownload() && !content.isOnlyForESTEnableDownload()
            && (content.hasAvod() || content.hasSvod()) ? DownloadableStatus.BUY_SUBSCRIPTION : DownloadableStatus.BUY_CONTENT;
        } else {
            return DownloadableStatus.DOWNLOAD_DISABLE;
        }
    }

    /**
     * Статусы возможности скачивания контента
     */
    public static final class DownloadableStatus {
        /**
         * Контент можно скачать
         */
        public static final int DOWNLOADABLE = 1;
        /**
         * Для скачивания нужно оформить подписку
         */
        public static final int BUY_SUBSCRIPTION = 2;
        /**
         * Для скачивания нужно купить контент
         */
        public static final int BUY_CONTENT = 3;

        /**
         * Нельзя скачать контент
         */
        public static final int DOWNLOAD_DISABLE = 4;

        /**
         * values() hands out a clone, so callers cannot alter this shared array.
         */
        private static final int[] VALUES = new int[]{DOWNLOADABLE, BUY_SUBSCRIPTION, BUY_CONTENT, DOWNLOAD_DISABLE};

        public static int[] values() {
            return VALUES.clone();
        }

        /**
         * A protected constructor blocks direct instantiation from outside the package while still
         * allowing subclasses.
         */
        protected DownloadableStatus() {
        }
    }

    /*
    Разбить список серий на части
    @param season Сезон с полным списоком серий
    @return массив сезонов в которых не больше 20 серий
    */
    public static Season[] splitAllEpisodes(final Season season) {
        // Cuts the episode list into consecutive chunks of 20, each copied into a new Season with
        // the parent's isEnableDownload. For example, 45 episodes give ceil(2.25) = 3 seasons
        // holding indices 0-19, 20-39 and 40-44. No episodes give an empty array.
        final Video[] episodes = season.episodes;
        final int loadedRowsCount = (int) Math.ceil(((double) episodes.length) / 20);
        final Season[] rows = new Season[loadedRowsCount];

        for (int rowIndex = 0; rowIndex < loadedRowsCount; rowIndex++) {
            final int startIndex = rowIndex * 20;
            final int endIndex = Math.min((rowIndex + 1) * 20, episodes.length);
            final Video[] partOfEpisodes = Arrays.copyOfRange(episodes, startIndex, endIndex);
            final boolean isEnableDownload = season.isEnableDownload;
            rows[rowIndex] = new Season(partOfEpisodes, isEnableDownload);
        }

        return rows;
    }

    /**
     * Return string resource id for content shield text.
     *
     * @param content         Content.
     * @param isPaywallOption Is paywall option for content.
     * @return String resource id.
     */
    public static int getShieldText(final IContent content, boolean isPaywallOption) {
        // Picks the label by priority: SVOD first, then paid, then AVOD. A null item yields 0, and
        // so do the SVOD-with-paywall case and the no-model case, after Assert.fail, whenever that
        // call returns.
        @StringRes int text = 0;
        if (content == null) {
            return text;
        }
        if (content.hasSvod() && isPaywallOption) {
            Assert.fail("Can not get shield text"
                    + " for svod paywall version " + content.getId());
            return text;
        }
        if (content.hasSvod()) {
            text = R.string.shield_subscription;
        } else if (content.hasPaid()) {
            text = R.string.shield_price;
        } else if (content.hasAvod()) {
            text = R.string.shield_promo;
        } else {
            Assert.fail("Can not set shield info "
                    + content.getId());
        }
        return text;
    }

    /**
     * Return color resource id for content shield text.
     *
     * @param content         Content.
     * @param isPaywallOption Is paywall option for content.
     * @return Color resource id..
     */
    public static int getShieldColor(final IContent content, boolean isPaywallOption) {
        // Mirrors getShieldText branch for branch, so a text and its color always come from the
        // same case.
        @ColorRes int textColor = 0;
        if (content == null) {
            return textColor;
        }
        if (content.hasSvod() && isPaywallOption) {
            Assert.fail("Can not get shield color"
                    + " for svod paywall version " + content.getId());
            return textColor;
        }
        if (content.hasSvod()) {
            textColor = R.color.shield_text_subscription;
        } else if (content.hasPaid()) {
            textColor = R.color.shield_text_price;
        } else if (content.hasAvod()) {
            textColor = R.color.shield_text_promo;
        } else {
            Assert.fail("Can not set shield info "
                    + content.getId());
        }
        return textColor;
    }

    public static String getDefaultSort() {
        // An A/B test flag chooses between the two sort keys for new catalogs.
        return AbTestsManager.getInstance().isAddRelevanceSort() ? "relevance" : "pop";
    }

    /**
     * Construct catalog for download search
     *
     * @return catalog
     */
    public static CatalogInfo createCatalogForDownloadSearch() {
        // Builds a download-only catalog over every category, marked by -1. Its genres holds just
        // the default Genre id, the same default entry placed at index 0 by getGenresInfo.
        CatalogInfo catalog = new CatalogInfo();
        catalog.allowDownload = true;
        catalog.sort = getDefaultSort();
        catalog.category = -1;
        catalog.catalogType = CatalogType.DOWNLOADS;
        catalog.genres = new int[]{new Genre().id};
        return catalog;
    }

    /**
     * Construct catalog for category
     *
     * @return catalog
     */
    public static CatalogInfo createCatalogForCategory(final int category) {
        // Same defaults as the download-search catalog, but limited to one category and typed as
        // the main catalog.
        CatalogInfo catalog = new CatalogInfo();
        catalog.allowDownload = true;
        catalog.sort = getDefaultSort();
        catalog.category = category;
        catalog.catalogType = CatalogType.MAIN;
        catalog.genres = new int[]{new Genre().id};
        return catalog;
    }
}
