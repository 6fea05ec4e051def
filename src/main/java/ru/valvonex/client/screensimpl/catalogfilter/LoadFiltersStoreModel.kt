/*
 * RxJava consumer that makes each received filter model the presenter's current mFilterModel and
 * replaces the previous one.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.screen.FilterModel

internal class LoadFiltersStoreModel(
    private val presenter: CatalogFilterScreenPresenter
) : Consumer<FilterModel> {
    override fun accept(t: FilterModel) {
        presenter.mFilterModel = t
    }
}
