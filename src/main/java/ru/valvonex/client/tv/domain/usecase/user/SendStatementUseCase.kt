/*
 * Sends a statement through the billing repository, passing the first component of the runner's
 * version data, and emits the repository's Boolean result. Params has no fields, yet a null
 * argument still throws.
 */
package ru.valvonex.client.tv.domain.usecase.user

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.version.VersionData

class SendStatementUseCase @Inject constructor(private val mBillingRepository: BillingRepository,
                                               private val mRunner: VersionInfoProvider.Runner) : UseCase<Boolean, SendStatementUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        params!!
        return mRunner.fromVersion()
                .flatMap { response: VersionData -> mBillingRepository.sendStatement(response.first) }
    }

    class Params
}
