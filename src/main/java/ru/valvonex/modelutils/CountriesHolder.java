/*
 * Keeps one process-wide map of countries by id, replaced whole by fillCountriesMap and read by
 * getCountry and both getCountriesInfo methods. Every access locks COUNTRIES itself, so a reader
 * sees either the old or the new contents, never a half-filled map.
 */
package ru.valvonex.modelutils;

import android.util.LongSparseArray;

import androidx.core.util.Pair;

import java.util.Arrays;
import java.util.Comparator;

import ru.valvonex.models.content.Country;
import ru.valvonex.utils.ArrayUtils;

@Deprecated
public class CountriesHolder {

    public static final LongSparseArray<Country> COUNTRIES = new LongSparseArray<>();

    public static void fillCountriesMap(Country[] countries) {
        // A null or empty array returns early, so the previous countries stay in place instead of
        // being cleared.
        if (ArrayUtils.isEmpty(countries)) return;
        synchronized (COUNTRIES) {
            COUNTRIES.clear();
            for (final Country country : countries) {
                // A repeated id replaces the earlier entry, so the last country with that id wins.
                COUNTRIES.put(country.id, country);
            }
        }
    }

    public static Country getCountry(long countryId) {
        synchronized (COUNTRIES) {
            return COUNTRIES.get(countryId);
        }
    }

    /** The titles and ids of the known countries, in the map's id order. */
    public static Pair<String[], int[]> getCountriesInfo() {
        synchronized (COUNTRIES) {
            final int size = COUNTRIES.size();
            final String[] titles = new String[size];
            final int[] ids = new int[size];
            for (int i = 0; i < size; i++) {
                final Country country = COUNTRIES.valueAt(i);
                titles[i] = country.title;
                ids[i] = country.id;
            }
            return new Pair<>(titles, ids);
        }
    }

    /**
     * The known countries' titles and ids by title (byTitle true: the TV filters' full list) or
     * in their priority order (the compact row's first few).
     */
    public static Pair<String[], int[]> getCountriesInfo(boolean byTitle) {
        final Country[] countries;
        // Only the copy is taken under the lock; sorting the local array afterwards leaves the
        // map's own order untouched and keeps the lock short.
        synchronized (COUNTRIES) {
            countries = new Country[COUNTRIES.size()];
            for (int i = 0; i < countries.length; i++) {
                countries[i] = COUNTRIES.valueAt(i);
            }
        }
        // String.valueOf turns a null title into the text null, so it sorts as that word instead
        // of throwing; Arrays.sort is stable, so ties keep id order.
        final Comparator<Country> order = byTitle
                ? (lhs, rhs) -> String.valueOf(lhs.title).compareToIgnoreCase(String.valueOf(rhs.title))
                : (lhs, rhs) -> Integer.compare(lhs.priority, rhs.priority);
        Arrays.sort(countries, order);
        final String[] titles = new String[countries.length];
        final int[] ids = new int[countries.length];
        for (int i = 0; i < countries.length; i++) {
            titles[i] = countries[i].title;
            ids[i] = countries[i].id;
        }
        return new Pair<>(titles, ids);
    }
}
