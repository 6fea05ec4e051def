/*
 * Turns an open-purchase-options action into an Observable result. Only a buy action with a
 * purchase option whose vodAction equals the action's likeVodAction goes further: its purchase
 * params are fetched, each emitted value goes to the navigation interactor's doBusinessLogic, and
 * is then mapped to true.
 */
package ru.valvonex.client.screensimpl.purchaseoptions.interactors

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.actions.content.OpenPurchaseOptionsScreenAction
import ru.valvonex.client.screensimpl.purchaseoptions.PurchaseParams
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData.ItemType
import ru.valvonex.utils.ArrayUtils

class PurchaseOptionsActionsInteractor @Inject constructor(
    val mPurchaseOptionsScreenNavigationInteractor: PurchaseOptionsScreenNavigationInteractor,
    val mPurchaseParams: PurchaseParams,
) {
    fun apply(action: OpenPurchaseOptionsScreenAction, options: ProductOptions, type: ItemType, position: Int): Observable<*> {
        // Result when the action is not a buy or no option matches: a single false, and no
        // navigation runs.
        var observable: Observable<*> = Observable.just(false)
        if (action.buy) {
            val purchaseOption = ArrayUtils.find(options.purchase_options) { purchaseOption: PurchaseOption -> action.likeVodAction == purchaseOption.vodAction }
            if (purchaseOption != null) {
                observable = mPurchaseParams.getPurchaseParams(type, purchaseOption, position)
                    .doOnNext(mPurchaseOptionsScreenNavigationInteractor::doBusinessLogic)
                    .map { true }
            }
        }
        return observable
    }
}
