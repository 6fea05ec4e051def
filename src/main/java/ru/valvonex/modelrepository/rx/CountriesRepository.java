package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach;

/**
 * getCountriesInfo builds on getAllCountries and sorts only when asked.
 */
public interface CountriesRepository {
    ObservableDoOnEach getCountriesInfo(int siteId, boolean isSorted);

    Observable getAllCountries();
}
