/*
 * Cancels a preorder by sending the purchase's id to CancelPreorderRepository and reports success
 * as a Boolean.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.contentcard.repository.CancelPreorderRepository
import ru.valvonex.models.billing.IviPurchase

class CancelPreorderInteractor @Inject constructor(
    private val mRepository: CancelPreorderRepository,
) : Interactor<Boolean, IviPurchase> {

    override fun doBusinessLogic(purchase: IviPurchase): Observable<Boolean> {
        // A null reply and a reply whose notEmpty() is false both map to false.
        return mRepository.request(purchase.id)
            .map { it?.notEmpty() == true }
    }
}
