/*
 * Keeps process-wide lookup tables of categories, genres and countries, plus an hru string per
 * category or genre id, and builds display text from them. The fill methods replace the tables
 * from server arrays. The title and description builders then resolve genre and country ids
 * through getGenre and getCountry, so until the tables are filled those names are quietly left out
 * of the text. Several getters store the built title on the passed object and return that stored
 * value on later calls. Each table is guarded by synchronizing on the map itself, and the
 * CATEGORIES lock also covers HRUS.
 */
package ru.valvonex.framework.model;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import junit.framework.Assert;

import ru.valvonex.framework.R;
import ru.valvonex.framework.model.value.BaseContent;
import ru.valvonex.framework.model.value.BaseContentInfo;
import ru.valvonex.framework.model.value.Category;
import ru.valvonex.framework.model.value.Country;
import ru.valvonex.framework.model.value.Genre;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.StringUtils;

public class ContentUtils {
    /**
     * appendGenres uses this as an upper bound on the genres it writes, even when more ids are
     * given.
     */
    private static final int MAX_GENRES_COUNT = 2;
    /**
     * getGenresInfo offers a genre only if it passes both this and MIN_GENRE_CATALOGUE_COUNT.
     */
    private static final int MIN_GENRE_PRIORITY = 100;
    private static final int MIN_GENRE_CATALOGUE_COUNT = 50;
    /**
     * appendGenres skips a genre id equal to this before any lookup, and the skipped id does not
     * use up one of the MAX_GENRES_COUNT slots.
     */
    private static final int GENRE_EMPTY = 202;

    private static final LongSparseArray<Category> CATEGORIES = new LongSparseArray<Category>();
    private static final LongSparseArray<Genre>   GENRES = new LongSparseArray<Genre>();
    private static final LongSparseArray<Country> COUNTRIES = new LongSparseArray<Country>();
    /**
     * Holds both category ids and genre ids as keys in one map. If a category id equals one of its
     * own genre ids, the category's hru wins, because fillCategoriesGenresMap puts the category
     * after its genres.
     */
    private static final LongSparseArray<String> HRUS = new LongSparseArray<String>();


    public static Category getCategory(long categoryId) {
        synchronized (CATEGORIES) {
            return CATEGORIES.get(categoryId);
        }
    }

    public static Genre getGenre(long genreId) {
        synchronized (GENRES) {
            return GENRES.get(genreId);
        }
    }

    /**
     * Synchronizes on CATEGORIES, not HRUS, because fillCategoriesGenresMap writes HRUS only while
     * holding the CATEGORIES lock.
     */
    public static String getHru(long categoryId) {
        synchronized (CATEGORIES) {
            return HRUS.get(categoryId);
        }
    }

    public static Country getCountry(long countryId) {
        synchronized (COUNTRIES) {
            return COUNTRIES.get(countryId);
        }
    }

    /**
     * Replaces all three category-related tables in one pass. An empty input returns early and
     * keeps the previous tables instead of clearing them. Locks are taken CATEGORIES first, then
     * GENRES, so any other code taking both should use the same order.
     */
    public static void fillCategoriesGenresMap(Category[] categories) {
        if (ArrayUtils.isEmpty(categories)) {
            return;
        }
        synchronized (CATEGORIES) {
            CATEGORIES.clear();
            HRUS.clear();
            synchronized (GENRES) {
                GENRES.clear();
                for (Category category : categories) {
                    if (!ArrayUtils.isEmpty(category.genres)) {
                        for (Genre genre : category.genres) {
                            GENRES.put(genre.id, genre);
                            HRUS.put(genre.id, genre.hru);
                        }
                    }
                    CATEGORIES.put(category.id, category);
                    HRUS.put(category.id, category.hru);
                }
            }
        }
    }

    /**
     * Same replace-all pattern as for categories: empty input leaves the old country table
     * untouched.
     */
    public static void fillCountriesMap(Country[] countries) {
        if (ArrayUtils.isEmpty(countries)) {
            return;
        }
        synchronized (COUNTRIES) {
            COUNTRIES.clear();
            for (Country country : countries) {
                COUNTRIES.put(country.id, country);
            }
        }
    }

    /**
     * Returns a new list that is a snapshot, so callers may change it freely. Entries come out in
     * ascending category id order, because LongSparseArray keeps its keys sorted.
     */
    @NonNull
    public static List<Category> getCategories() {
        synchronized (CATEGORIES) {
            List<Category> categories = new ArrayList<Category>(CATEGORIES.size());
            for (int i = 0; i < CATEGORIES.size(); i++) {
                categories.add(CATEGORIES.valueAt(i));
            }
            return categories;
        }
    }

    /**
     * Builds parallel arrays for a genre picker. Index 0 is always the select_genres_item label
     * paired with id 0. The genres that follow pass both thresholds, e.g. priority 120 with
     * catalogue_count 60 is listed, while priority 120 with catalogue_count 40 is not. An unknown
     * categoryId, or a category without genres, yields only the placeholder pair.
     */
    public static Pair<String[], Integer[]> getGenresInfo(Resources resources, int categoryId) {
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516D2FB970015", resources);

        ArrayList<String> genresList = new ArrayList<String>();
        ArrayList<Integer> idsList = new ArrayList<Integer>();
        genresList.add(resources.getString(R.string.select_genres_item));
        idsList.add(0);
        // Iterating a snapshot from getCategories avoids holding the CATEGORIES lock while reading
        // resources.
        for (Category category : getCategories()) {
            if (category.id == categoryId) {
                if (ArrayUtils.isEmpty(category.genres)) {
                    break;
                }
                for (Genre genre : category.genres) {
                    if (genre.priority >= MIN_GENRE_PRIORITY && genre.catalogue_count >= MIN_GENRE_CATALOGUE_COUNT) {
                        genresList.add(genre.title);
                        idsList.add(genre.id);
                    }
                }
                break;
            }
        }
        return new Pair<String[], Integer[]>(genresList.toArray(new String[genresList.size()]), idsList.toArray(new Integer[idsList.size()]));
    }

    /**
     * Like getCategories: a snapshot copy, ordered by country id.
     */
    @NonNull
    public static List<Country> getCountries() {
        List<Country> countries = new ArrayList<Country>();
        synchronized (COUNTRIES) {
            for (int i = 0; i < COUNTRIES.size(); i++) {
                countries.add(COUNTRIES.valueAt(i));
            }
            return countries;
        }
    }

    /**
     * Writes the result into shortContentInfo.titleString as a side effect and returns it, or
     * returns null for null input. A video with its Video object attached uses that object's
     * genres and country with a single year. Otherwise the years range is used, and genres
     * matching kind_compilation_genre are dropped. Both non-video branches end in
     * createContentTitleString, so they produce the same text.
     */
    public static String createTitleString(Resources resources, ShortContentInfo shortContentInfo) {
        return (shortContentInfo != null) ? ((shortContentInfo.isVideo && (shortContentInfo.video != null))
                ? (shortContentInfo.titleString = createTitleString(shortContentInfo.year, shortContentInfo.video.genres, shortContentInfo.video.country))
                : (shortContentInfo.isVideo)
                ? (shortContentInfo.titleString = createContentTitleString(resources, shortContentInfo.years, shortContentInfo.genres, shortContentInfo.country))
                : (shortContentInfo.titleString = createCompilationTitleString(resources, shortContentInfo.years, shortContentInfo.genres, shortContentInfo.country)))
                : null;
    }

    /**
     * Unlike createTitleString, the result is not stored on shortContentInfo.
     */
    public static String createDescriptionString(Resources resources, ShortContentInfo shortContentInfo) {
        return (shortContentInfo != null) ? ((shortContentInfo.isVideo && (shortContentInfo.video != null))
                ? createDescriptionString(shortContentInfo.year, shortContentInfo.video.genres, shortContentInfo.video.country, shortContentInfo.getRestrictText())
                : createContentDescriptionString(resources, shortContentInfo.years, shortContentInfo.genres, shortContentInfo.country, shortContentInfo.getRestrictText()))
                : null;
    }

    /**
     * Worked example: year 2010, a country named France, genres Drama and Comedy give "2010,
     * France, Drama, Comedy". A year of zero or less is left out, and the country then starts the
     * string.
     */
    public static String createTitleString(int year, int[] genres, long country) {
        StringBuilder titleString = new StringBuilder();

        // Append year
        if (year > 0) {
            titleString.append(year);
        }

        appendCountry(titleString, country);

        // Append genres
        appendGenres(titleString, genres, null, true);

        return titleString.toString();
    }

    /**
     * The restriction is always joined with ", " and followed by a line break. Genres go on the
     * next line without a leading comma, e.g. "2010, France, 16+\nDrama, Comedy".
     */
    public static String createDescriptionString(int year, int[] genres, long country, String restrictText) {
        StringBuilder titleString = new StringBuilder();

        // Append year
        if (year > 0) {
            titleString.append(year);
        }

        appendCountry(titleString, country);
        titleString.append(", ").append(restrictText).append("\n");

        // Append genres
        appendGenres(titleString, genres, null, false);

        return titleString.toString();
    }

    /**
     * Same layout as the three-argument title, with the minutes text from BaseUtils appended last.
     * A comma is added only if something precedes it; empty minutes text adds nothing.
     */
    public static String createContentTitleString(Resources resources, int year, int[] genres, long country, int duration) {
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516C416BE0006", resources);

        StringBuilder titleString = new StringBuilder();

        // Append year
        if (year > 0) {
            titleString.append(year);
        }

        appendCountry(titleString, country);

        // Append genres
        appendGenres(titleString, genres, null, true);

        String durationText = BaseUtils.getMinutesText(resources, duration);
        if (!TextUtils.isEmpty(durationText)) {
            if (titleString.length() > 0) {
                titleString.append(", ");
            }
            titleString.append(durationText);
        }

        return titleString.toString();
    }

    public static String createCompilationTitleString(Resources resources, int[] years, int[] genres, long country) {
        Assert.assertNotNull("context == null : 4028818A54AAC8050154AACF40770008", resources);
        return createContentTitleString(resources, years, genres, country);
    }

    /**
     * Must start from an empty builder, because appendYears writes no leading separator. The
     * kind_compilation_genre string is passed as ignoreGenre, so a genre whose title equals it,
     * ignoring case, is left out.
     */
    public static String createContentTitleString(Resources resources, int[] years, int[] genres, long country) {
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516C236B60005", resources);

        StringBuilder titleString = new StringBuilder();

        // Append years
        appendYears(titleString, years);

        String kindCompilationGenre = resources.getString(R.string.kind_compilation_genre);

        // Append country and genres
        appendCountry(titleString, country);

        appendGenres(titleString, genres, kindCompilationGenre, true);

        return titleString.toString();
    }

    /**
     * Description counterpart of the method above: years, then country, then ", restrict" and a
     * line break, then genres without a leading comma.
     */
    public static String createContentDescriptionString(Resources resources, int[] years, int[] genres, long country, String restrict) {
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516C236B60005", resources);

        StringBuilder titleString = new StringBuilder();

        // Append years
        appendYears(titleString, years);

        String kindCompilationGenre = resources.getString(R.string.kind_compilation_genre);

        // Append country, restriction and genres
        appendCountry(titleString, country);
        titleString.append(", ").append(restrict).append("\n");

        appendGenres(titleString, genres, kindCompilationGenre, false);

        return titleString.toString();
    }

    /**
     * Nothing is written unless the first year is positive. With several years only the first and
     * last are used, e.g. {2001, 2003, 2005} gives "2001-2005", so the array is expected in order.
     */
    public static void appendYears(StringBuilder titleString, int[] years) {
        if (!ArrayUtils.isEmpty(years)) {
            if (years[0] > 0) {
                // Append single year
                if (years.length == 1) {
                    titleString.append(years[0]);
                } else {/* Append year range */
                    titleString.append(years[0]).append('-').append(years[years.length - 1]);
                }
            }
        }
    }

    /**
     * For videos, the title is built from contentInfo.year together with the attached Video's
     * genres, country and duration. Non-videos use the compilation form. The title is rebuilt on
     * every call, unlike getContentTitleString.
     */
    public static void updateContentTitleString(Resources resources, final ShortContentInfo contentInfo) {
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516BE960F0002", resources);

        if (contentInfo == null) {
            return;
        }
        if (contentInfo.isVideo) {
            contentInfo.titleString = createContentTitleString(resources, contentInfo.year, contentInfo.video.genres, contentInfo.video.country, contentInfo.video.duration_minutes);
        } else {
            contentInfo.titleString = createCompilationTitleString(resources, contentInfo.years, contentInfo.genres, contentInfo.country);
        }
    }

    /**
     * Every element must be non-null; a null element fails the assertion.
     */
    public static void updateContentTitleStrings(Resources resources, ShortContentInfo[] content) {
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516BD21AF0000", resources);

        if (!ArrayUtils.isEmpty(content)) {
            for (ShortContentInfo contentInfo : content) {
                Assert.assertNotNull("contentInfo == null : 4028818A54AAC8050154AAD05DF9000B", contentInfo);
                updateContentTitleString(resources, contentInfo);
            }
        }
    }

    /**
     * Caches the built title in video.title_string. Only null counts as missing here, so an empty
     * cached string is returned as is.
     */
    public static String getVideoTitleString(Resources resources, Video video) {
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516CCD875000D", resources);
        Assert.assertNotNull("video == null : 4028818A5516BD21015516CD0EC9000E", video);

        if (video.title_string != null) {
            return video.title_string;
        } else {
            return (video.title_string = createContentTitleString(resources, video.year, video.genres, video.country, video.duration_minutes));
        }
    }

    /**
     * Here an empty titleString also counts as missing and triggers a rebuild. The video path also
     * fills the Video's own title_string through getVideoTitleString.
     */
    public static String getContentTitleString(Resources resources, ShortContentInfo contentInfo) {
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516CF10C30011", resources);
        Assert.assertNotNull("contentInfo == null : 4028818A5516BD21015516CF4C190012", contentInfo);

        if (!TextUtils.isEmpty(contentInfo.titleString)) {
            return contentInfo.titleString;
        } else {
            if (contentInfo.isVideo && (contentInfo.video != null)) {
                contentInfo.titleString = getVideoTitleString(resources, contentInfo.video);
            } else {
                contentInfo.titleString = createContentTitleString(resources, contentInfo.years, contentInfo.genres, contentInfo.country);
            }

            return contentInfo.titleString;
        }
    }

    /**
     * Null input gives null. A video gives its minutes text; anything else gives the
     * kind_compilation_title string.
     */
    public static String getDurationOrCompilationText(Resources resources, BaseContentInfo contentInfo) {
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516D181380014", resources);

        String durationText = (contentInfo != null) ? contentInfo.isVideo ? BaseUtils.getMinutesText(resources, contentInfo.duration_minutes) : resources.getString(R.string.kind_compilation_title) : null;
        return durationText;
    }

    /**
     * Scans ids until MAX_GENRES_COUNT genres are written or the ids run out. GENRE_EMPTY, unknown
     * ids, untitled genres and ignoreGenre matches are skipped without using a slot. E.g. ids
     * {202, 5, 7, 9}, with 5 and 7 known, write the titles of 5 and 7, and 9 is never looked up.
     */
    public static void appendGenres(StringBuilder titleString, int[] genreIds, String ignoreGenre, boolean forTitle) {
        Assert.assertNotNull("builder == null : 4028818A54AAC8050154AAD11117000D", titleString);

        if (ArrayUtils.isEmpty(genreIds)) {
            return;
        }
        int genresCount = Math.min(MAX_GENRES_COUNT, genreIds.length);
        int genresNum = 0;
        for (int i = 0; (genresNum < genresCount) && (i < genreIds.length); i++) {
            int genreId = genreIds[i];
            if (genreId == GENRE_EMPTY) {
                continue;
            }
            Genre genre = getGenre(genreId);
            if (genre == null || TextUtils.isEmpty(genre.title) || (ignoreGenre != null && ignoreGenre.equalsIgnoreCase(genre.title))) {
                continue;
            }
            // With forTitle, a comma precedes the first genre whenever the builder already has
            // text. Without it, commas go only between genres, so a description's genre line
            // follows its line break directly.
            if ((titleString.length() > 0 && forTitle) || (genresNum > 0)) {
                titleString.append(", ");
            }
            titleString.append(genre.title);
            genresNum++;
        }
    }

    /**
     * An unknown id, or a country without a name, writes nothing. Otherwise a comma is added only
     * if the builder already has text.
     */
    public static void appendCountry(StringBuilder titleString, long countryId) {
        Assert.assertNotNull("builder == null : 4028818A54AAC8050154AAD15BB7000E", titleString);

        Country country = getCountry(countryId);
        if (country == null || TextUtils.isEmpty(country.name)) {
            return;
        }

        if (titleString.length() > 0) {
            titleString.append(", ");
        }
        titleString.append(country.name);
    }

    /**
     * The result has the same length and order as infos. Video items contribute their attached
     * Video, and others are wrapped with new Video(info).
     */
    public static Video[] videosFromContentInfos(ShortContentInfo[] infos) {
        Video[] videos = new Video[infos.length];
        for (int i = 0; i < videos.length; i++) {
            videos[i] = infos[i].isVideo ? infos[i].video : new Video(infos[i]);
        }
        return videos;
    }

    /**
     * Returns a new array with every video of the given id removed and the order kept; the input
     * array is not changed.
     */
    public static Video[] excludeVideo(Video[] videos, int videoId) {
        List<Video> list = new ArrayList<Video>(videos.length);
        for (Video video : videos) {
            if (videoId != video.id) {
                list.add(video);
            }
        }
        Video[] videosArray = list.toArray(new Video[list.size()]);
        return videosArray;
    }

    /**
     * Joins names with ", " and no trailing separator; a persons array that ArrayUtils treats as
     * empty gives "".
     */
    @NonNull
    public static String getPersonsNames(Person[] persons) {
        StringBuilder personsBuilder = new StringBuilder();
        if (!ArrayUtils.isEmpty(persons)) {
            for (int i = 0; i < persons.length; i++) {
                Person person = persons[i];
                personsBuilder.append(person.name);
                if (i < persons.length - 1) {
                    personsBuilder.append(", ");
                }
            }
        }
        return personsBuilder.toString();
    }

    /**
     * Same joining rule as getPersonsNames, applied directly to the strings.
     */
    @NonNull
    public static String getVideosTitle(String[] videos) {
        StringBuilder videosBuilder = new StringBuilder();
        if (!ArrayUtils.isEmpty(videos)) {
            for (int i = 0; i < videos.length; i++) {
                String video = videos[i];
                videosBuilder.append(video);
                if (i < videos.length - 1) {
                    videosBuilder.append(", ");
                }
            }
        }
        return videosBuilder.toString();
    }

    @NonNull
    public static String getSubtitles(ShortContentInfo shortContentInfo) {
        // Delegates joining to StringUtils.concat with ", " as the separator; getLocalizations
        // below does the same for localizations.
        return StringUtils.concat(shortContentInfo.subtitles, ", ");
    }

    public static String getLocalizations(ShortContentInfo shortContentInfo) {
        return StringUtils.concat(shortContentInfo.localizations, ", ");
    }

    /**
     * Shows the bar only when watch_time is positive. The value is the floored percentage of
     * duration_minutes reached by getPlayTimeMinutes. E.g. watch_time 1800 gives 30 minutes; with
     * a duration of 120 the ratio is 25.0, so the bar shows 25.
     */
    public static void applyContinuePlayProgress(BaseContent serverContent, ProgressBar progress) {
        if (serverContent.watch_time > 0) {
            double continuePlayProgressValue = 100.0 * ((double) getPlayTimeMinutes(serverContent) / serverContent.duration_minutes);
            int progressValue = (int) Math.floor(continuePlayProgressValue);
            progress.setProgress(progressValue);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Divides watch_time by 60 with integer division, e.g. 150 gives 2. Any positive value below
     * 60 counts as 1, so started playback never reads as zero; zero or negative gives 0.
     */
    public static int getPlayTimeMinutes(BaseContent serverContent) {
        return (serverContent.watch_time >= 60) ? serverContent.watch_time / 60 : (serverContent.watch_time > 0) ? 1 : 0;
    }

    @NonNull
    public static String getDurationAndRestrictText(Resources resources, ShortContentInfo information) {
        final String minutes = BaseUtils.getMinutesText(resources, information.duration_minutes);
        return minutes + (TextUtils.isEmpty(minutes) ? "" : ", ") + information.restrict + "+";
    }

    // Keeps only the first item of each compilation and turns it into a compilation entry
    public static ShortContentInfo[] reduceCompilations(ShortContentInfo[] items) {
        // Input that ArrayUtils treats as empty gives null rather than an empty array.
        if (!ArrayUtils.isEmpty(items)) {
            Collection<ShortContentInfo> itemsCopy = new ArrayList<ShortContentInfo>(items.length);
            // Used as a set of compilation ids already kept, so later items of the same
            // compilation are dropped. The kept item is changed in place on the caller's object,
            // and first-seen order is preserved.
            SparseBooleanArray compilations = new SparseBooleanArray();
            for (ShortContentInfo item : items) {
                if (item.isCompilation()) {
                    if (compilations.indexOfKey(item.compilation) < 0) {
                        item.title = item.compilation_title;
                        item.isVideo = false;
                        item.kind = 2;
                        itemsCopy.add(item);
                        compilations.put(item.compilation, true);
                    }
                } else {
                    itemsCopy.add(item);
                }
            }
            return itemsCopy.toArray(new ShortContentInfo[itemsCopy.size()]);
        }
        return null;
    }
}
