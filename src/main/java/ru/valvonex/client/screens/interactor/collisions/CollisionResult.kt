/*
 * Holds a payment collision type and, optionally, the purchase option it concerns.
 */
package ru.valvonex.client.screens.interactor.collisions

import ru.valvonex.constants.PaymentCollisionTypes
import ru.valvonex.models.billing.PurchaseOption

class CollisionResult(val type: PaymentCollisionTypes, val purchaseOption: PurchaseOption? = null)
