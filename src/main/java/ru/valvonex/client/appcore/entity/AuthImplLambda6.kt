/*
 * Provides one Rx function whose classId picks among eleven branches (0 to 9, and every other
 * value) used across the login, registration, logout and Verimatrix flows. Most branches take a
 * RequestResult and either load user info for the session it carries, or turn an empty answer into
 * a ServerAnswerError. That error reuses the server's error container, or otherwise carries a name
 * label for the flow. Branches call each other: 9 routes through AuthImplRegisterFunction into
 * branch 10. Branch 8 runs AuthImplLambda60 mode 1 on each old device key and mode 0 on the
 * combined result.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableReduceMaybe
import ru.valvonex.client.anr.AnrHandlerLambda1
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.auth.RegisterResult
import ru.valvonex.models.kotlinmodels.CheckCodeResponse
import ru.valvonex.models.kotlinmodels.SessionResponse
import ru.valvonex.models.user.User
import ru.valvonex.models.user.VerimatrixUser

class AuthImplLambda6(
    @JvmField val auth: AuthImpl,
    @JvmField val classId: Int
) : Function<Any, Any> {

    override fun apply(obj: Any): Any {
        when (classId) {
            0 -> {
                val requestResult = obj as RequestResult<*>
                val authImpl = auth
                val observable: Observable<*>
                // A non-empty code check first clears the storageless session, then loads the user
                // and profiles with the session from CheckCodeResponse and profile id -1.
                if (requestResult.notEmpty()) {
                    authImpl.mUserController.setStoragelessSession(null)
                    observable = authImpl.requestUserInfoAndProfiles((requestResult.get() as CheckCodeResponse).session!!,
                        User::class.java, -1L)
                } else {
                    // A server error is rewrapped around its own error container so the output
                    // type matches the success path. Any other empty answer becomes an error
                    // labelled "doLoginCodeRx".
                    observable = if (requestResult is ServerAnswerError<*>)
                        Observable.just(ServerAnswerError<Any>(requestResult.mErrorContainer))
                    else
                        Observable.just(ServerAnswerError<Any>("doLoginCodeRx"))
                }
                return observable
            }
            1 -> {
                val requestResult = obj as RequestResult<*>
                val authImpl = auth
                val each: Observable<*>
                if (requestResult.notEmpty()) {
                    val session = (requestResult.get() as RegisterResult).session
                    // Registration succeeded, so the new session is used at once to load user
                    // info, with tryOrRetry around the request.
                    each = authImpl.tryOrRetry(authImpl.mLoginRepository.requestUserInfo(User::class.java, session))
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                } else {
                    each = Observable.just(if (requestResult is ServerAnswerError<*>)
                        ServerAnswerError<Any>(requestResult.mErrorContainer)
                    else
                        ServerAnswerError<Any>("doEmailRegisterRx")).doOnNext(RxUtils.EMPTY_CONSUMER)
                }
                return each
            }
            2 -> {
                // Only the array's length is used; its strings are never read.
                val items = obj as Array<String>
                val authImpl = auth
                val length = items.size
                val userSettings = authImpl.mUserSettings
                val observable: Observable<*>
                if (length > 0) {
                    // The master session is read before the account switch and handed to
                    // AuthImplUserCheckConsumer, which sees it after the new login emits.
                    val masterSession = authImpl.mUserController.getCurrentUser().getMasterSession()
                    val userAccountsController = authImpl.mUserAccountsController
                    // The first stored account session is taken and removed, and the shortened
                    // list is saved under "pref_user_accounts" before the login to that session
                    // starts.
                    val accountSession = userAccountsController.accounts.firstOrNull() as String?
                    userAccountsController.accounts.remove(accountSession)
                    userAccountsController.preferencesManager.put("pref_user_accounts",
                        userAccountsController.accounts)
                    userSettings.clearFlowFirstStartedForChild()
                    val map = authImpl.tryOrRetry(authImpl.doLoginFromMasterSession(-2L, accountSession!!))
                        .doOnNext(AuthImplUserCheckConsumer(authImpl, masterSession, 2))
                        .doOnNext(AuthImplUserEventConsumer(authImpl, 6))
                        .map { LogoutModel(false, it is SuccessResult<*>) }
                    // Emits LogoutModel(true, false) first, then one model per login emission. A
                    // successful login, for example, yields (true, false) followed by (false,
                    // true).
                    observable = Observable.concatArray(Observable.just(LogoutModel(true, false)), map)
                } else {
                    userSettings.clearFlowFirstStartedForChild()
                    // With no entries in the array, the default logout runs instead of a switch to
                    // a stored account.
                    observable = authImpl.doDefaultLogout()
                }
                return observable
            }
            3 -> {
                val requestResult = obj as RequestResult<*>
                val authImpl = auth
                val observable: Observable<*>
                // This branch needs a SuccessResult, not just a non-empty result. The registration
                // session is stored as storageless and is also the one used to request the login
                // code.
                if (requestResult is SuccessResult<*>) {
                    val session = (requestResult.mT as RegisterResult).session
                    authImpl.mUserController.setStoragelessSession(session)
                    val codeSession = (requestResult.mT as RegisterResult).session
                    observable = authImpl.mLoginRepository.requestLoginCodePivi(codeSession)
                } else {
                    observable = Observable.just(ServerAnswerError<Any>("requestLoginCode"))
                }
                return observable
            }
            4 -> {
                val requestResult = obj as RequestResult<*>
                val authImpl = auth
                val each: Observable<*>
                if (requestResult.notEmpty()) {
                    val session = (requestResult.get() as SessionResponse).session
                    each = authImpl.tryOrRetry(authImpl.mLoginRepository.requestUserInfo(User::class.java, session))
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                } else {
                    // Same handling as branch 1, but the answer is a SessionResponse and the
                    // fallback label is "doEmailRegisterRxPivi".
                    each = Observable.just(if (requestResult is ServerAnswerError<*>)
                        ServerAnswerError<Any>(requestResult.mErrorContainer)
                    else
                        ServerAnswerError<Any>("doEmailRegisterRxPivi")).doOnNext(RxUtils.EMPTY_CONSUMER)
                }
                return each
            }
            5 -> {
                val token = obj as String
                // Unlike branch 9, this login runs once, without tryOrRetry.
                return auth.mLoginRepository.loginVerimatrix(token).doOnNext(RxUtils.EMPTY_CONSUMER)
            }
            6 -> {
                val session = obj as String
                // A server error here ends the stream with an exception instead of emitting an
                // error result, so subscribers must handle onError.
                return auth.requestUserInfoAndProfiles(session, VerimatrixUser::class.java, -1L).doOnNext(RxUtils.EMPTY_CONSUMER)
                    .flatMap<Any?> { result ->
                        // The Verimatrix user of the answer, or an error when the server reports one.
                        if (!result.hasServerError()) Observable.just(result.get() as VerimatrixUser)
                        else Observable.error(Exception())
                    }
            }
            7 -> {
                val requestResult = obj as RequestResult<*>
                val authImpl = auth
                val each: Observable<*>
                // A non-empty check emits the Verimatrix user, which AuthImplUserEventConsumer
                // mode 10 sees. An empty one logs any server error and falls back to
                // authVerimatrixUser.
                if (requestResult.notEmpty()) {
                    each = Observable.just(requestResult.get() as VerimatrixUser)
                        .doOnNext(AuthImplUserEventConsumer(authImpl, 10))
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                } else {
                    if (requestResult is ServerAnswerError<*>) {
                        L.l4("error while trying to check verimatrix user:"
                            + requestResult.mErrorContainer)
                    }
                    each = authImpl.authVerimatrixUser().doOnNext(RxUtils.EMPTY_CONSUMER)
                }
                return each
            }
            8 -> {
                val verimatrixUser = obj as VerimatrixUser
                val authImpl = auth
                val notEmptyOldKeys = authImpl.mDeviceIdProvider.getNotEmptyOldKeys()
                val observable: Observable<*>
                // With no old keys, false goes straight to AuthImplLambda60 mode 0, which then
                // emits the Verimatrix user unchanged.
                if (notEmptyOldKeys == null) {
                    observable = Observable.just(false)
                } else {
                    // Try each stored old key and combine the results
                    val oldKeyResults = Observable.fromArray(*notEmptyOldKeys)
                        .flatMap<Any?> { AuthImplLambda60(authImpl, verimatrixUser, 1).apply(it) as Observable<Any?> }
                    val reducer = AnrHandlerLambda1(12)
                    // The reduce folds all per-key results into at most one value using
                    // AnrHandlerLambda1(12). If no key emits, the Maybe is empty and mode 0 below
                    // never runs.
                    observable = ObservableReduceMaybe(oldKeyResults, reducer).toObservable()
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                }
                return observable.doOnNext(RxUtils.EMPTY_CONSUMER)
                    .flatMap<Any?> { AuthImplLambda60(authImpl, verimatrixUser, 0).apply(it) as Observable<Any?> }
            }
            9 -> {
                val token = obj as String
                val authImpl = auth
                val observable = authImpl.mLoginRepository.loginVerimatrix(token)
                val consumer = RxUtils.EMPTY_CONSUMER
                // The login is retried, then passes through AuthImplRegisterFunction, then case 10 loads
                // the user and profiles.
                return authImpl.tryOrRetry(observable.doOnNext(consumer)).doOnNext(consumer)
                    .flatMap<Any?> { AuthImplRegisterFunction(authImpl, token, 1).apply(it) as Observable<Any?> }
                    .flatMap<Any?> { AuthImplLambda6(authImpl, 10).apply(it) as Observable<Any?> }
            }
            else -> {
                // Reached for classId 10, which branch 9 uses, and for any classId outside 0 to 9.
                // It loads the Verimatrix user and profiles and passes the answer to
                // AuthImplLambda7(3).
                val session = obj as String
                return auth.requestUserInfoAndProfiles(session, VerimatrixUser::class.java, -1L).doOnNext(RxUtils.EMPTY_CONSUMER)
                    .flatMap<Any?> { AuthImplLambda7(3).apply(it) as Observable<Any?> }
            }
        }
    }
}
