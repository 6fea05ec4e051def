/*
 * Helpers for showing content. They map paid-type tokens to an enum with category predicates. They
 * build comma-separated title lines: year, country, genres and duration for videos, and year
 * range, country, genres and a compilation label for compilations. Genre and country names come
 * from the static mapGenre and mapCountry lookups; any id not yet present there is silently left
 * out of the title. Built titles are cached in titleString fields and replaced only through
 * updateTitleString(s).
 */
package ru.valvonex.client.model;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.value.VideoCreator;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.model.BaseContentInfo;
import ru.valvonex.framework.model.value.Category;
import ru.valvonex.framework.model.value.Country;
import ru.valvonex.framework.model.value.Genre;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;

public class ContentUtils {

    public static enum ContentPaidType {
        AVOD("AVOD"),
        EST("EST"),
        TVOD("TVOD"),
        SVOD("SVOD");

        public final String Token;

        ContentPaidType(String token) {
            Token = token;
        }

        /**
         * Null or unknown tokens fall back to AVOD, so isAvod and isFree report true for them.
         */
        public static ContentPaidType fromToken(String token) {
            final ContentPaidType[] contentPaidTypes = values();
            if (token != null) {
                for (ContentPaidType contentPaidType : contentPaidTypes) {
                    if (contentPaidType.Token.equals(token))
                        return contentPaidType;
                }
            }
            return AVOD;
        }

        /**
         * With several tokens, the first match in enum declaration order wins, not array order:
         * {"SVOD","EST"} yields EST. A single token goes through fromToken. Null, empty or
         * unmatched input yields AVOD.
         */
        public static ContentPaidType fromTokens(String[] tokens) {
            if (tokens != null && tokens.length > 0) {
                if (tokens.length <= 1) return fromToken(tokens[0]);
                final Collection<String> tokensSet = new HashSet<String>(Arrays.asList(tokens));
                final ContentPaidType[] contentPaidTypes = values();
                for (ContentPaidType contentPaidType : contentPaidTypes) {
                    if (tokensSet.contains(contentPaidType.Token))
                        return contentPaidType;
                }
            }
            return fromToken(null);
        }

        public static boolean isAvod(String token) {
            return fromToken(token) == AVOD;
        }

        public static boolean isEst(String token) {
            return fromToken(token) == EST;
        }

        public static boolean isTvod(String token) {
            return fromToken(token) == TVOD;
        }

        public static boolean isSvod(String token) {
            return fromToken(token) == SVOD;
        }

        public static boolean isFree(String token) {
            return isAvod(token);
        }

        /**
         * Payable covers every non-AVOD type. isPaid drops EST and isBlockbuster drops SVOD.
         */
        public static boolean isPayable(String token) {
            ContentPaidType cpt = fromToken(token);
            return (cpt == EST) || (cpt == TVOD) || (cpt == SVOD);
        }

        public static boolean isPaid(String token) {
            ContentPaidType cpt = fromToken(token);
            return (cpt == TVOD) || (cpt == SVOD);
        }

        public static boolean isBlockbuster(String token) {
            ContentPaidType cpt = fromToken(token);
            return (cpt == EST) || (cpt == TVOD);
        }
    }

    public static final LongSparseArray<Category> mapCategory = new LongSparseArray<>();
    /**
     * Read by appendGenres and appendCountry. They are static and process-wide, and the int genre
     * ids are widened to long for lookup.
     */
    public static final LongSparseArray<Genre> mapGenre = new LongSparseArray<>();
    public static final LongSparseArray<Country> mapCountry = new LongSparseArray<Country>();

    /**
     * Caches the result on the Video, so later changes to its year, genres or country are not
     * reflected while titleString stays non-null.
     */
    public static String getTitleString(final Context context, final Video video) {
        assert context != null;
        assert video != null;
        String result;
        if (video.titleString != null) {
            result = video.titleString;
        } else {
            video.titleString = createTitleString(context, video.year, video.genres, video.country, video.duration_minutes);
            result = video.titleString;
        }
        return result;
    }

    /**
     * Unlike the Video overload, an empty cached string counts as missing and is rebuilt. For
     * videos the embedded Video's title is used, so both objects end up holding the same text.
     */
    public static String getTitleString(final Context context, final ShortContentInfo contentInfo) {
        assert context != null;
        assert contentInfo != null;

        String result;
        if (!TextUtils.isEmpty(contentInfo.titleString)) {
            result = contentInfo.titleString;
        } else {
            if (contentInfo.isVideo && contentInfo.video != null) {
                contentInfo.titleString = getTitleString(context, contentInfo.video);
            } else {
                contentInfo.titleString = createTitleString(context, contentInfo.years, contentInfo.genres, contentInfo.country);
            }
            result = contentInfo.titleString;
        }
        return result;
    }


    /**
     * The year is always appended, even 0, and the duration always ends the line. For example,
     * year 2010, country "France", genres Drama and Comedy, and 95 minutes give "2010, France,
     * Drama, Comedy, " followed by Utils.getMinutesText(95).
     */
    public static String createTitleString(Context context, int year, int[] genres, long country, int duration_minutes) {
        assert context != null;
        final StringBuilder title = new StringBuilder();
        title.append(year);
        appendCountry(title, country);
        appendGenres(title, genres, null);

        if (title.length() > 0) title.append(", ");
        title.append(Utils.getMinutesText(duration_minutes, context));

        return title.toString();
    }

    /**
     * Years print as first-last in array order, not min-max: {1999, 2005} gives "1999-2005". A
     * single year prints alone, and null or empty omits the years.
     */
    public static String createTitleString(Context context, int[] compilations_years, int[] genres, long country) {
        assert context != null;
        final StringBuilder title = new StringBuilder();
        final String compilationGenre = context.getResources().getString(R.string.kind_compilation_genre);

        // years
        if (compilations_years != null && compilations_years.length > 0) {
            if(compilations_years.length == 1) {
                title.append(compilations_years[0]);
            } else {
                title.append(compilations_years[0]);
                title.append('-');
                title.append(compilations_years[compilations_years.length - 1]);
            }
        }

        appendCountry(title, country);
        // Genres whose title matches the compilation label, ignoring case, are skipped so the
        // label is not repeated when it is appended at the end.
        appendGenres(title, genres, compilationGenre);

        if (title.length() > 0) title.append(", ");
        title.append(compilationGenre);

        return title.toString();
    }

    /**
     * For videos, genres, country and duration come from contentInfo.video, which must be non-null
     * here. Unlike getTitleString, this path does not check it, and the year comes from
     * contentInfo itself.
     */
    public static void updateTitleString(Context context, final ShortContentInfo contentInfo) {
        assert context != null;
        if (contentInfo != null) {
            if (contentInfo.isVideo) {
                contentInfo.titleString = createTitleString(context, contentInfo.year, contentInfo.video.genres, contentInfo.video.country, contentInfo.video.duration_minutes);
            } else {
                contentInfo.titleString = createTitleString(context, contentInfo.years, contentInfo.genres, contentInfo.country);
            }
        }
    }

    /**
     * Elements must be non-null under assertions. With assertions off, a null element is skipped
     * by updateTitleString.
     */
    public static void updateTitleStrings(Context context, ShortContentInfo[] contentInfos) {
        assert context != null;
        if (contentInfos != null) {
            for (ShortContentInfo contentInfo : contentInfos) {
                assert contentInfo != null;
                updateTitleString(context, contentInfo);
            }
        }
    }


    /**
     * Returns null for a null contentInfo. Videos get minutes text, and everything else gets the
     * compilation title resource.
     */
    public static String getDurationOrCompilationText(final Context context, BaseContentInfo contentInfo) {
        assert context != null;

        final String text;
        if (contentInfo != null) {
            if (contentInfo.isVideo) {
                text = Utils.getMinutesText(contentInfo.duration_minutes, context);
            } else {
                text = context.getResources().getString(R.string.kind_compilation_title);
            }
        } else {
            text = null;
        }
        return text;
    }

    public static String getDurationOrCompilationText(final Context context, Video video) {
        assert context != null;

        final String text;
        if (video != null) {
            if (video.isVideo) {
                text = Utils.getMinutesText(video.duration_minutes, context);
            } else {
                text = context.getResources().getString(R.string.kind_compilation_title);
            }
        } else {
            text = null;
        }
        return text;
    }

    /**
     * Ids missing from mapGenre and genres with empty titles are dropped. A null exclude keeps
     * every genre found.
     */
    private static void appendGenres(StringBuilder sb, int[] genres, String exclude) {
        assert sb != null;
        if (genres != null) {
            for (int genre_id : genres) {
                Genre genre = mapGenre.get(genre_id);
                if (genre != null && !TextUtils.isEmpty(genre.title) && (exclude == null || !exclude.equalsIgnoreCase(genre.title))) {
                    if (sb.length() > 0) sb.append(", ");
                    sb.append(genre.title);
                }
            }
        }
    }

    /**
     * An id with no entry or with an empty name adds nothing, so no stray separator appears.
     */
    private static void appendCountry(StringBuilder sb, long country_id) {
        assert sb != null;
        final Country country = mapCountry.get(country_id);
        if (country != null && !TextUtils.isEmpty(country.name)) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(country.name);
        }
    }

    /**
     * Compilations are converted through VideoCreator. contents must be non-null, and the output
     * keeps input order.
     */
    public static Video[] videosFromInfoArray(ShortContentInfo[] contents, int excludeId) {
        final List<Video> ls = new ArrayList<>(contents.length);
        for (ShortContentInfo contentInfo : contents) {
            final Video video = contentInfo.isVideo ? contentInfo.video : VideoCreator.create(contentInfo);
            if (video == null || video.id != excludeId) ls.add(video);
        }

        return ls.toArray(new Video[ls.size()]);
    }

    /**
     * Removes every entry with that id. The array and its elements must be non-null, and a new
     * array is returned even when nothing is removed.
     */
    public static Video[] exclude(Video[] videos, int videoId) {
        final List<Video> ls = new ArrayList<>(videos.length);
        for (Video video : videos) {
            if (videoId != video.id) ls.add(video);
        }
        return ls.toArray(new Video[ls.size()]);
    }

}
