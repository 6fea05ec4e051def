/*
 * Sets the shared interactor's state to FINISHED for every notification it receives, whether it
 * carries a value, an error or completion.
 */
package ru.valvonex.billing.interactors

import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.billing.entities.CheckPurchaseExistenceResult
import ru.valvonex.billing.entities.CheckState

internal class CheckPurchaseExistenceFinisher(private val interactor: CheckPurchaseExistenceInteractor) : Consumer<Notification<CheckPurchaseExistenceResult>> {
    override fun accept(t: Notification<CheckPurchaseExistenceResult>) {
        interactor.state = CheckState.FINISHED
    }
}
