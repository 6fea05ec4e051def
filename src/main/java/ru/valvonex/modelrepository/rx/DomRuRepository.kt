package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable

/**
 * The operator purchases: the user's agreement to hand the operator their contacts.
 */
interface DomRuRepository {
    /** Sends the agreement choice, then takes the agreement flags of the fresh user info onto the stored user. */
    fun setAgreementUserProperty(isChecked: Boolean): Observable<Boolean>
}
