/*
 * Holds one page of purchases plus the token for the next page. Both fields may be null.
 */
package ru.valvonex.models.kotlinmodels.sheldon.purchases.response

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetPurchasesResponse : BaseValue() {
    @Value(jsonKey = "next_page_token")
    @JvmField
    var nextPageToken: String? = null

    @Value
    @JvmField
    var purchases: Array<Purchase>? = null
}
