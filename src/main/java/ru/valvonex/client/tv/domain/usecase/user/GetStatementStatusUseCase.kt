/*
 * Emits the credits Boolean from a billing result. It first gets version data from the runner,
 * then passes that data's first component to the billing repository's credits query.
 */
package ru.valvonex.client.tv.domain.usecase.user

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.version.VersionData

class GetStatementStatusUseCase @Inject constructor(private val mBillingRepository: BillingRepository,
                                                    private val mRunner: VersionInfoProvider.Runner) : UseCase<Boolean, GetStatementStatusUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        // Params holds no data, but a null argument still throws NullPointerException here.
        params!!
        return mRunner.fromVersion()
                .flatMap { response: VersionData -> mBillingRepository.getBillingResultCredits(response.first) }
                .map { result -> result.credits }
    }

    class Params
}
