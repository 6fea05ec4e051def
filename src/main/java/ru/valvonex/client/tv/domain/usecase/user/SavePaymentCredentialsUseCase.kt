/*
 * Saves a phone number or an email address as payment credentials through the user repository,
 * keyed by the first component of the runner's version data. When isSend is set, the save is
 * followed by sending a statement through the billing repository, and the stream emits that result
 * instead.
 */
package ru.valvonex.client.tv.domain.usecase.user

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.models.version.VersionData

class SavePaymentCredentialsUseCase @Inject constructor(private val mUserRepository: UserRepository,
                                                        private val mRunner: VersionInfoProvider.Runner,
                                                        private val mBillingRepository: BillingRepository) : UseCase<Boolean, SavePaymentCredentialsUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        params!!
        return mRunner.fromVersion()
                .flatMap { response: VersionData ->
                    if (params.isSend) {
                        // When type matches TYPE_PHONE or TYPE_EMAIL, the matching argument gets
                        // value and the other gets null. Any other type passes null for both.
                        mUserRepository.savePaymentCredentials(response.first, if (params.type == Params.TYPE_PHONE)
                            params.value else null, if (params.type == Params.TYPE_EMAIL)
                            params.value else null)
                                .flatMap {
                                    // Runs once for each Boolean the save emits, whatever its
                                    // value, so a false result still triggers the statement.
                                    mBillingRepository.sendStatement(response.first)
                                }
                    } else {
                        return@flatMap mUserRepository.savePaymentCredentials(response.first, if (params.type == Params.TYPE_PHONE)
                            params.value else null, if (params.type == Params.TYPE_EMAIL)
                            params.value else null)
                    }
                }
    }

    companion object {
    }

    /**
     * type picks which credential value is; isSend adds the statement step after saving.
     */
    class Params(val type: Int,
                 val value: String,
                 val isSend: Boolean) {

        companion object {

            const val TYPE_PHONE = 1
            const val TYPE_EMAIL = 2
        }

    }
}
