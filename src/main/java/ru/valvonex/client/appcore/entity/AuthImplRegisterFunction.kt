package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.auth.RegisterResult
import ru.valvonex.models.user.VerimatrixChallengeResult
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.tools.RetryStrategy

/**
 * Every branch expects a RequestResult. Flag 0 checks a login code, 1 uses or registers a
 * Verimatrix user and emits its session, and other flags decide whether the stored token is
 * dropped.
 */
class AuthImplRegisterFunction(private val impl: AuthImpl,
                               private val token: String,
                               private val flag: Int) : Function<Any?, Observable<*>?> {
    @Throws(Exception::class)
    override fun apply(o: Any?): Observable<*>? {
        val result = o as RequestResult<*>
        when (flag) {
            0 ->
            {
                return if (result is SuccessResult<*>) {
                    // Only a SuccessResult carries the RegisterResult whose session is needed. Any
                    // other result becomes a checkLoginCode error.
                    val session = (result.mT as RegisterResult).session
                    impl.mLoginRepository.checkLoginCodePivi(token, session)
                } else {
                    Observable.just(ServerAnswerError<Any>("checkLoginCode"))
                }
            }
            1 ->
            {
                // The next step (AuthImplLambda6, flag 10) loads the user and profiles by session.
                return if (result.notEmpty()) {
                    Observable.just(result.get() as VerimatrixUser)
                            .doOnNext(RxUtils.EMPTY_CONSUMER)
                            .filter { user -> !user.session.isNullOrEmpty() }
                            .map { user -> user.session }
                } else {
                    // An empty result falls back to registering with the token, retried through
                    // this strategy while waiting for a connection. A failed registration emits
                    // no session.
                    val strategy = RetryStrategy.retryError(4000, true, RetryStrategy.ErrorChecker { true }, 3)
                    @Suppress("UNCHECKED_CAST")
                    val register = impl.mLoginRepository.registerVerimatrix(token)
                            .doOnNext(RxUtils.EMPTY_CONSUMER) as Observable<RequestResult<VerimatrixChallengeResult>>
                    impl.mResultRetrier.tryOrRetryAwaitConnection(strategy, register)
                            .doOnNext(RxUtils.EMPTY_CONSUMER)
                            .doOnNext(RxUtils.EMPTY_CONSUMER)
                            .flatMap { registered ->
                                val session = if (registered.notEmpty()) registered.get().session else null
                                if (session.isNullOrEmpty()) Observable.empty<String>() else Observable.just(session)
                            }
                }
            }
            else ->
            {
                // A server error is treated as final like a success: the stored token is removed
                // and true is emitted. Other failures keep the token and emit false.
                return if (result.notEmpty() || result.hasServerError()) {
                    impl.mDeviceIdProvider.removeStoredVerimatrixToken(token)
                    Observable.just(true)
                } else {
                    Observable.just(false)
                }

            }
        }
    }
}
