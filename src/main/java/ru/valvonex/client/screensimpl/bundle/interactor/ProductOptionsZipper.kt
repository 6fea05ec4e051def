/*
 * Flattens the per-chunk arrays that Observable.zip passes in into one ProductOptions array,
 * keeping the chunk order and the order within each chunk.
 */
package ru.valvonex.client.screensimpl.bundle.interactor

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.billing.ProductOptions

internal class ProductOptionsZipper : Function<Array<Any>, Array<ProductOptions>> {

    override fun apply(o: Array<Any>): Array<ProductOptions> {
        val result = ArrayList<ProductOptions>()
        for (v in o) {
            result.addAll((v as Array<ProductOptions>).asIterable())
        }
        return result.toTypedArray()
    }
}
