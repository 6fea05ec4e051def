package ru.valvonex.billing.interactors

import io.reactivex.rxjava3.functions.Predicate

import ru.valvonex.billing.entities.CheckState

internal class CheckPurchaseExistencePredicate(private val interactor: CheckPurchaseExistenceInteractor) : Predicate<Long> {
    // Polling goes on until it is force-stopped or the tenth attempt is reached
    override fun test(t: Long): Boolean {
        return if (interactor.state == CheckState.FORCE_STOPPED || t >= 10L) {
            // Resetting to INIT clears FORCE_STOPPED, so the next polling run is not cut short at
            // its first test.
            interactor.state = CheckState.INIT
            false
        } else {
            true
        }
    }
}
