package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption

internal object PurchaseOptionsExtractor : Function<ProductOptions, List<PurchaseOption>?> {

    /**
     * Returns the options array as a list view of it, with no copy or filtering.
     */
    override fun apply(productOptions: ProductOptions): List<PurchaseOption> {
        return productOptions.purchase_options.asList()
    }
}
