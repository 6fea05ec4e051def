package ru.valvonex.modelutils;

import java.util.Arrays;
import java.util.Objects;

import ru.valvonex.models.content.Category;
import ru.valvonex.models.content.Country;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.content.Genre;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Класс который будет выбирать как именно отображать строчку фильтра по года.
 */
public class BaseFilterUtils {

    /**
     * 0 means no bound. Both 0 gives null, and only a lower bound gives just that year with no
     * prefix.
     */
    public static String getYearsTitleIfExist(int yearFrom, int yearTo, StringResourceWrapper resourceWrapper) {
        if (yearFrom == 0 || yearTo == 0) {
            if (yearFrom != 0) {
                return String.valueOf(yearFrom);
            } else if (yearTo != 0) {
                return resourceWrapper.getString(2131953247) + " " + yearTo;
            } else return null;
        } else {
            if (yearFrom == yearTo) {
                return String.valueOf(yearFrom);
            } else {
                // Distinct years join with an en dash, so 1990 and 2000 give 1990–2000.
                return String.valueOf(yearFrom) + "\u2013" + String.valueOf(yearTo);
            }
        }
    }

    /** Years of the filter, or the all-years text when it has no bound. */
    public static String getYearsTitle(int yearFrom, int yearTo, StringResourceWrapper resourceWrapper) {
        final String years = getYearsTitleIfExist(yearFrom, yearTo, resourceWrapper);
        return years != null ? years : resourceWrapper.getString(R.string.filters_all_years);
    }

    /** Titles of the genres, comma-separated, or null when none is known. */
    public static String getGenresTitle(int[] genreIds) {
        final StringBuilder sb = new StringBuilder();
        if (genreIds != null) {
            for (final int id : genreIds) {
                final Genre genre = CategoriesGenresHolder.getGenre(id);
                append(sb, genre != null ? genre.title : null);
            }
        }
        return sb.length() > 0 ? sb.toString() : null;
    }

    /** Titles of the genres, or the all-genres text when none is known. */
    public static String getGenresTitle(int[] genreIds, StringResourceWrapper resourceWrapper) {
        final String genres = getGenresTitle(genreIds);
        return genres != null ? genres : resourceWrapper.getString(R.string.filters_all_genres);
    }

    /** Titles of the meta-genres, comma-separated, or null when none is known. */
    public static String getMetaGenresTitle(int[] metaGenreIds) {
        final StringBuilder sb = new StringBuilder();
        if (metaGenreIds != null) {
            synchronized (CategoriesGenresHolder.CATEGORIES) {
                for (final int id : metaGenreIds) {
                    final Genre genre = CategoriesGenresHolder.META_GENRES.get(id);
                    append(sb, genre != null ? genre.title : null);
                }
            }
        }
        return sb.length() > 0 ? sb.toString() : null;
    }

    /** Titles of the countries, comma-separated, or null when none is known. */
    public static String getCountryTitle(int[] countryIds) {
        final StringBuilder sb = new StringBuilder();
        if (countryIds != null) {
            for (final int id : countryIds) {
                final Country country = CountriesHolder.getCountry(id);
                append(sb, country != null ? country.title : null);
            }
        }
        return sb.length() > 0 ? sb.toString() : null;
    }

    /** Titles of the countries, or the all-countries text when none is known. */
    public static String getCountriesTitle(int[] countryIds, StringResourceWrapper resourceWrapper) {
        final String countries = getCountryTitle(countryIds);
        return countries != null ? countries : resourceWrapper.getString(R.string.filters_all_countries);
    }

    /** Title of the category, or null when it is not known. */
    public static String getCategoryTitle(int categoryId) {
        synchronized (CategoriesGenresHolder.CATEGORIES) {
            final Category category = CategoriesGenresHolder.CATEGORIES.get(categoryId);
            return category != null ? category.title : null;
        }
    }

    /** The same for filters that select the same category, genres, countries and years. */
    public static int getUniqueIdForFilter(Filter filter) {
        return Objects.hash(filter.category, Arrays.hashCode(filter.genre), Arrays.hashCode(filter.meta_genre),
                Arrays.hashCode(filter.country), filter.year_from, filter.year_to);
    }

    private static void append(StringBuilder sb, String title) {
        if (title != null && !title.isEmpty()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(title);
        }
    }
}
