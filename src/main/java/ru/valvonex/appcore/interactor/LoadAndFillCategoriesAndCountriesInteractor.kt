/*
 * Starts background loads that fill the global category/genre holder and country holder from their
 * repositories. Categories load when forced or when their holder is empty, while countries load
 * only when empty, whatever force is. Each load runs as its own coroutine on the IO dispatcher
 * under the alive runner's supervisor job, so one load failing does not cancel the other.
 */
package ru.valvonex.appcore.interactor

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.L
import ru.valvonex.modelrepository.rx.CategoriesRepository
import ru.valvonex.modelrepository.rx.CountriesRepository
import ru.valvonex.modelutils.CategoriesGenresHolder
import ru.valvonex.modelutils.CountriesHolder
import ru.valvonex.models.content.Category
import ru.valvonex.models.content.Country

public class LoadAndFillCategoriesAndCountriesInteractor @Inject constructor(
        private val categoriesRepository: CategoriesRepository,
        private val countriesRepository: CountriesRepository,
        private val aliveRunner: AliveRunner) {

    fun loadAndFillCategoriesAndCountries(force: Boolean) {
        // The size is read under the holder's own lock. For example, force=false with 12
        // categories already present skips the category load.
        if (force || synchronized(CategoriesGenresHolder.CATEGORIES) { CategoriesGenresHolder.CATEGORIES.size() == 0 }) {
            CoroutineScope(aliveRunner.aliveSupervisorJob).launch(Dispatchers.IO) {
                // Repository errors are logged and end the flow without reaching the holder.
                categoriesRepository.allCategories.asFlow()
                        .catch(L::e)
                        .onEach { CategoriesGenresHolder.fillCategoriesGenresMap(it as Array<Category>?) }
                        .collect()
            }
        }
        if (synchronized(CountriesHolder.COUNTRIES) { CountriesHolder.COUNTRIES.size() == 0 }) {
            CoroutineScope(aliveRunner.aliveSupervisorJob).launch(Dispatchers.IO) {
                countriesRepository.getAllCountries()
                        .asFlow()
                        .catch(L::e)
                        .onEach { CountriesHolder.fillCountriesMap(it as Array<Country>?) }
                        .collect()
            }
        }
    }
}
