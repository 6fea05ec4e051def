/*
 * RxJava mapping function that sends each incoming Filter to the dynamic filters interactor,
 * together with the collection id from the presenter's init data, and returns the interactor's
 * result unchanged.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.appcore.interactor.filter.FiltersDynamicInteractor
import ru.valvonex.models.content.Filter
import ru.valvonex.models.screen.initdata.FilterScreenInitData

internal class FiltersDynamicRequestFunction(
    private val presenter: CatalogFilterScreenPresenter
) : Function<Filter, Any?> {
    override fun apply(t: Filter): Any? {
        return with(presenter) {
            // The presenter's initData must be a FilterScreenInitData, or the cast throws.
            mFiltersDynamicInteractor.doBusinessLogic(
                FiltersDynamicInteractor.Params(
                    (initData as FilterScreenInitData).collectionId,
                    t
                )
            )
        }
    }
}
