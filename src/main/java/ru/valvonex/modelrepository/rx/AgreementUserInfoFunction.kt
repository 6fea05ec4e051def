/*
 * Fetches fresh user info for the current user's master session and copies its three
 * contacts-transfer agreement flags onto the stored user. It saves that user if needed and emits
 * true for each success value. It runs after the agreement is sent, and its Boolean input is not
 * used.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.RxRequests
import ru.valvonex.models.user.User

internal class AgreementUserInfoFunction(private val impl: DomRuRepositoryImpl) : Function<Boolean, Observable<Boolean>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Boolean): Observable<Boolean> {
        // The session is read once when apply runs, but the user that receives the flags is read
        // again at each emission.
        val userInfoObs = impl.mLoginRepository.requestUserInfo(User::class.java, impl.mUserController.currentUser.masterSession)
        return RxRequests.anySuccessValues(userInfoObs)
                .doOnNext { incoming ->
                    // copy the agreement flags from the fresh user info into the stored user
                    val incomingProperties = (incoming as User).properties
                    val user = impl.mUserController.currentUser
                    user.properties.agreed_contacts_transfer = incomingProperties.agreed_contacts_transfer
                    user.properties.agreed_contacts_transfer_email = incomingProperties.agreed_contacts_transfer_email
                    user.properties.agreed_contacts_transfer_msisdn = incomingProperties.agreed_contacts_transfer_msisdn
                    impl.mUserController.saveUserIfNeed(user)
                }
                .map { true } as Observable<Boolean>
    }
}
