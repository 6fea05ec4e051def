/*
 * Cancels a preorder by purchase id. It waits for version info from the runner, then asks the
 * movie details repository to cancel and emits the resulting purchase.
 */
package ru.valvonex.client.tv.domain.usecase.detail

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.MovieDetailsRepository
import ru.valvonex.models.billing.IviPurchase

class CancelPreorderUseCase @Inject constructor(
    private val mRepository: MovieDetailsRepository,
    private val mRunner: VersionInfoProvider.Runner,
) : UseCase<IviPurchase, CancelPreorderUseCase.Params>() {
    class Params(val purchaseId: Long) {
        companion object
    }

    override fun buildUseCaseObservable(params: Params?): Observable<IviPurchase> {
        return mRunner.fromVersion().flatMap {
            // Params is required; a null Params throws on the !! once version info arrives.
            mRepository.cancelPreorder(it.first, params!!.purchaseId)
        }
    }
}
