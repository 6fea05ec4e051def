/*
 * Callback handed to checkPsAccountAdded that throws a MAPI-type PurchaseException each time it is
 * invoked.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import ru.valvonex.modelrepository.exception.PurchaseException

internal object ChatAddCardMaxAttemptsThrower : () -> Unit {
    override fun invoke() {
        throw PurchaseException(PurchaseException.Type.MAPI, "checkPsAccountAdded - max attempt count")
    }
}
