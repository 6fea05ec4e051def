/*
 * Reports that the user agreed to GDPR, repeating the request through ConnectionAwareResultRetrier
 * with a doubling timeout strategy while waiting for a connection. The subscription is added to
 * the AliveRunner's disposable, so its lifetime follows that container.
 */
package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.tools.RetryStrategy
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class ApprovalGdprInteractor @Inject constructor(
    val mUserRepository: UserRepository,
    val mAliveRunner: AliveRunner,
    val mConnectionAwareResultRetrier: ConnectionAwareResultRetrier,
    val mRunner: VersionInfoProvider.Runner
) {
    /**
     * Returns nothing to the caller: emitted results go to the empty consumer, and errors go to
     * RxUtils.assertOnError().
     */
    fun postUserAgreedGdpr() {
        mAliveRunner.mAliveDisposable
            .add(
                mConnectionAwareResultRetrier.tryOrRetryAwaitConnection(
                    RetryStrategy.doublingTimeout(),
                    // The repository's untyped stream gives the post's request results.
                    mUserRepository.postUserAgreedGdpr() as Observable<RequestResult<Any?>>
                )
                    .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
            )
    }

    companion object
}
