/*
 * Declares the single request for country data, returned as a raw Observable.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;


public interface CountryRepository {
    Observable getCountry();
}
