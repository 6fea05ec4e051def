/*
 * Prefetches the country and category lists into shared holders as soon as the class is
 * constructed, with no further calls needed. Two independent subscriptions listen for the same
 * app-state event type, and each event starts a repository fetch through flatMap. Each emitted
 * array is passed to its holder's fill method. Both subscriptions are held in the alive runner's
 * composite disposable rather than in this object.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.rx.CategoriesRepository
import ru.valvonex.modelrepository.rx.CountriesRepository
import ru.valvonex.modelutils.CategoriesGenresHolder
import ru.valvonex.modelutils.CountriesHolder
import ru.valvonex.models.content.Category
import ru.valvonex.models.content.Country

/**
 * Класс для предзакеширования
 */
class RemoteDataCacheManager @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    countriesRepository: CountriesRepository,
    categoriesRepository: CategoriesRepository,
) {

    init {
        // Because flatMap is used, fetches started by overlapping events can run at the same time
        // and deliver in any order. An error goes to RxUtils.assertOnError and ends that
        // subscription, so later events are no longer handled.
        aliveRunner
            .mAliveDisposable
            .add(appStatesGraph
                .eventsOfType(AppStatesGraph.Type.TURK_DIZI_STATE_CHANGED)
                .flatMap {
                    countriesRepository
                        .allCountries
                }
                .subscribe({ countries -> CountriesHolder.fillCountriesMap(countries as Array<Country>) }, RxUtils.assertOnError(), Functions.EMPTY_ACTION))

        aliveRunner
            .mAliveDisposable
            .add(appStatesGraph
                .eventsOfType(AppStatesGraph.Type.TURK_DIZI_STATE_CHANGED)
                .flatMap {
                    categoriesRepository
                        .allCategories
                }
                .subscribe({ categories -> CategoriesGenresHolder.fillCategoriesGenresMap(categories as Array<Category>) }, RxUtils.assertOnError(), Functions.EMPTY_ACTION))
    }
}
