/*
 * Contract for untyped streams of all countries, or of a trimmed, optionally sorted subset.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

public interface CountriesRepository {
    Observable getCountriesInfo(int siteId, boolean isSorted);

    Observable getAllCountries();
}
