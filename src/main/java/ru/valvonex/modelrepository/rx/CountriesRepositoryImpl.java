/*
 * Loads the countries through the version provider's stream, which is flat-mapped by a numbered
 * dispatch function bound to this repository. getCountriesInfo copies the first type entries of
 * each emitted array, so the array it received is not cut, and sorts that copy in place when sort
 * is true.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;

import javax.inject.Inject;

import ru.valvonex.appcore.StreamSideEffects;
import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Country;
import ru.valvonex.tools.cache.ICacheManager;

public class CountriesRepositoryImpl implements CountriesRepository {
    public final static Country[] EMPTY_COUNTRIES = new Country[0];

    public final ICacheManager mCache;
    public final VersionInfoProvider.Runner mAppVersionProvider;

    @Inject
    public CountriesRepositoryImpl(VersionInfoProvider.Runner versionProvider, ICacheManager cache) {
        mAppVersionProvider = versionProvider;
        mCache = cache;
    }

    @Override
    public final Observable getCountriesInfo(int type, boolean sort) {
        // Math.min keeps the copy in range: a type of 36 with 20 countries keeps all 20, and a
        // type of 0 gives an empty array.
        return getAllCountries()
                .doOnNext(new StreamSideEffects(16))
                // The first type countries by priority (its callers pass a count, such as 36).
                .map(countries -> Arrays.copyOf((Country[]) countries, Math.min(type, ((Country[]) countries).length)))
                .doOnNext(new CountryAndVideoConsumer(sort, 0));
    }

    @Override
    public final Observable getAllCountries() {
        return mAppVersionProvider
                .fromVersion()
                .flatMap(new PlayPurchaserDispatchFunction(this, 27));
    }
}
