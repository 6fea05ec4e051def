package ru.valvonex.modelutils;

import android.util.LongSparseArray;

import androidx.core.util.Pair;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.valvonex.models.content.Category;
import ru.valvonex.models.content.Genre;
import ru.valvonex.utils.ArrayUtils;

@Deprecated
public class CategoriesGenresHolder {

    public static final LongSparseArray<Category> CATEGORIES = new LongSparseArray<>();
    public static final LongSparseArray<Genre> GENRES = new LongSparseArray<>();
    public static final LongSparseArray<Genre> META_GENRES = new LongSparseArray<>();

    /**
     * Rebuilds all three maps, and an empty array leaves the old contents. The lock order is
     * CATEGORIES then GENRES, and META_GENRES is guarded by the GENRES lock.
     */
    public static void fillCategoriesGenresMap(Category[] categories) {
        if (ArrayUtils.isEmpty(categories)) return;
        synchronized (CATEGORIES) {
            CATEGORIES.clear();
            synchronized (GENRES) {
                GENRES.clear();
                META_GENRES.clear();
                for (final Category category : categories) {
                    if (category != null) {
                        if (!ArrayUtils.isEmpty(category.genres)) {
                            final List<Genre> genres = Arrays.asList(category.genres);
                            // Arrays.asList writes through, so this sorts the category's own array
                            // in place. A genre with a null title throws.
                            Collections.sort(genres, (lhs, rhs) -> lhs.title.compareTo(rhs.title));
                            for (final Genre genre : genres) {
                                // Duplicate ids overwrite each other, and the last genre seen
                                // keeps the slot.
                                GENRES.put(genre.id, genre);
                            }
                        }
                        if (!ArrayUtils.isEmpty(category.meta_genres)) {
                            final List<Genre> metaGenres = Arrays.asList(category.meta_genres);
                            Collections.sort(metaGenres, (lhs, rhs) -> lhs.title.compareTo(rhs.title));
                            for (final Genre metaGenre : metaGenres) {
                                META_GENRES.put(metaGenre.id, metaGenre);
                            }
                        }
                        CATEGORIES.put(category.id, category);
                    }
                }
            }
        }
    }

    public static Category getCategory(long categoryId) {
        synchronized (CATEGORIES) {
            return CATEGORIES.get(categoryId);
        }
    }

    public static Genre getGenre(long genreId) {
        // Reading under the GENRES lock means a lookup never sees the map halfway through a
        // rebuild.
        synchronized (GENRES) {
            return GENRES.get(genreId);
        }
    }

    public static Genre getMetaGenre(long metaGenreId) {
        // META_GENRES is rebuilt under the GENRES lock, so it is read under it too.
        synchronized (GENRES) {
            return META_GENRES.get(metaGenreId);
        }
    }

    /**
     * The titles and ids of a category's genres, in the title order the fill sorted them into;
     * empty arrays for an unknown category or one without genres.
     */
    public static Pair<String[], int[]> getGenresInfo(int categoryId) {
        return getGenresInfo(categoryId, true);
    }

    /**
     * As above; with byTitle false the genres come in their priority order instead (the TV
     * filters' compact row shows the first few so, their full list by title).
     */
    public static Pair<String[], int[]> getGenresInfo(int categoryId, boolean byTitle) {
        final Category category;
        synchronized (CATEGORIES) {
            category = CATEGORIES.get(categoryId);
        }
        final Genre[] genres = category != null && category.genres != null ? category.genres.clone() : new Genre[0];
        if (!byTitle) {
            Arrays.sort(genres, Genre.PRIORITY_COMPARATOR);
        }
        final String[] titles = new String[genres.length];
        final int[] ids = new int[genres.length];
        for (int i = 0; i < genres.length; i++) {
            titles[i] = genres[i].title;
            ids[i] = genres[i].id;
        }
        return new Pair<>(titles, ids);
    }
}
