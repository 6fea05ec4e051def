/*
 * Stores the user's consent choice and brings the locally held user in line with the server. It
 * writes isChecked through setAgreementUserProperty and then requests user info again for the
 * current user's master session. From the response it copies the three agreed_contacts_transfer
 * fields onto the current user's properties and saves through saveUserIfNeed. Each refreshed user
 * is then mapped to true.
 */
package ru.valvonex.client.tv.domain.usecase.domru

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.user.Properties
import ru.valvonex.models.user.User
import ru.valvonex.modelrepository.rx.DomRuRepository
import ru.valvonex.modelrepository.rx.LoginRepository

@StabilityInferred(parameters = 0)
class SetAgreedDomRuUseCase @Inject constructor(
    private val mDomRuRepository: DomRuRepository,
    private val mLoginRepository: LoginRepository,
    private val mUserController: UserController,
) : UseCase<Boolean?, SetAgreedDomRuUseCase.Params?>() {

    override fun buildUseCaseObservable(
        params: Params?,
    ): Observable<Boolean?> {
        // Params is required; a null value throws here, before any request is built.
        val newValue = params!!.isChecked
        return mDomRuRepository.setAgreementUserProperty(newValue)
            .flatMap {
                (mLoginRepository.requestUserInfo(
                    User::class.java,
                    mUserController.currentUser.masterSession
                ) as Observable<RequestResult<User>>)
                    .compose(RxUtils.throwApiExceptionIfServerError())
                    .doOnNext { result: RequestResult<User> ->
                        val user: User? = result.get()
                        val currentUser = mUserController.currentUser
                        val currentProperties: Properties? = currentUser.properties
                        val newProperties: Properties? = user?.properties
                        // Both the local and the server properties must be non-null. Otherwise the
                        // exception thrown inside doOnNext ends the stream with an error and
                        // nothing is saved. All other local property fields are left as they were.
                        currentProperties!!.agreed_contacts_transfer = newProperties!!.agreed_contacts_transfer
                        currentProperties.agreed_contacts_transfer_email = newProperties.agreed_contacts_transfer_email
                        currentProperties.agreed_contacts_transfer_msisdn = newProperties.agreed_contacts_transfer_msisdn
                        mUserController.saveUserIfNeed(currentUser)
                    }
            }
            .map {
                // The emitted value does not echo isChecked; true only signals that the update and
                // the refresh succeeded.
                true
            }
    }

    class Params(
        @JvmField
        val isChecked: Boolean,
    )
}
