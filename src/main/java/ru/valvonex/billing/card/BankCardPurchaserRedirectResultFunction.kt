/*
 * Attaches each emitted BankCardTemplate as payload to one preset PurchaseResult and returns that
 * same object, mutating and reusing it every time.
 */
package ru.valvonex.billing.card

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.modelrepository.PurchaseResult

internal class BankCardPurchaserRedirectResultFunction(val mPurchaseResult : PurchaseResult): Function<BankCardTemplate, PurchaseResult>{
    override fun apply(bankCardTemplate: BankCardTemplate): PurchaseResult {
        mPurchaseResult.mPayload = bankCardTemplate
        return mPurchaseResult
    }
}
