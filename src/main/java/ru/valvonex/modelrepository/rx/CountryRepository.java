package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn;

/**
 * The returned stream already has observeOn applied, so callers get results on that scheduler.
 */
public interface CountryRepository {
    ObservableObserveOn getCountry();
}
