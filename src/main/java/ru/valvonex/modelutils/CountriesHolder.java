package ru.valvonex.modelutils;

import android.util.LongSparseArray;

import ru.valvonex.models.content.Country;
import ru.valvonex.utils.ArrayUtils;

@Deprecated
public class CountriesHolder {

    public static final LongSparseArray<Country> COUNTRIES = new LongSparseArray<>();

    /**
     * Replaces the whole map, and an empty array keeps the previous contents. A null element
     * throws after the clear, leaving the map partly filled.
     */
    public static void fillCountriesMap(Country[] countries) {
        if (ArrayUtils.isEmpty(countries)) return;
        synchronized (COUNTRIES) {
            COUNTRIES.clear();
            for (final Country country : countries) {
                COUNTRIES.put(country.id, country);
            }
        }
    }

    public static Country getCountry(long countryId) {
        synchronized (COUNTRIES) {
            return COUNTRIES.get(countryId);
        }
    }
}
