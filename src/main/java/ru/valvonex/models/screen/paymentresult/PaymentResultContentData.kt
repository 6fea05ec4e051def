/*
 * Carries content details for a payment result; every constructor argument has a default and seeds
 * a mutable @Value property of the same name.
 */
package ru.valvonex.models.screen.paymentresult

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.Quality
import ru.valvonex.processor.Value

class PaymentResultContentData(
    contentId: Int = -1,
    objectType: ObjectType? = null,
    quality: Quality? = null,
    ownershipType: OwnershipType? = null,
    isPreorder: Boolean = false
) : BaseValue() {

    /**
     * Defaults to -1 when no content id is passed.
     */
    @Value
    var contentId = contentId

    @Value
    var objectType: ObjectType? = objectType

    @Value
    var quality: Quality? = quality

    @Value
    var ownershipType: OwnershipType? = ownershipType

    @Value
    var isPreorder = isPreorder
}
