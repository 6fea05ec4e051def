/*
 * A step in the token login chain, with the flag set by whichever constructor is used. Flag 0
 * receives a token string, requests a session for it with retries, and continues through
 * AuthImplSessionFunction with the user that is current at that moment. Flag 1 ignores the
 * received User apart from the cast and restarts the token login with the attempt count reduced by
 * one.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.user.User

class AuthImplRabbiLoginFunction private constructor(private val impl: AuthImpl,
                                                     private val attempt: Int,
                                                     private val token: String,
                                                     private val flag: Int) : Function<Any, Observable<*>> {

    // Exchanges a token for a session
    constructor(impl: AuthImpl, attempt: Int, token: String) : this(impl, attempt, token, 0)

    // Retries the token login with one attempt less
    constructor(impl: AuthImpl, token: String, attempt: Int) : this(impl, attempt, token, 1)

    @Throws(Exception::class)
    override fun apply(o: Any): Observable<*> {
        return when (flag) {
            0 ->
            {
                o as String

                val currentUser = impl.mUserController.currentUser
                impl.tryOrRetry(impl.mLoginRepository.userSessionFromRabbiToken(o)).flatMap(AuthImplSessionFunction(impl, attempt, currentUser, token))
            }
            else ->
            {
                o as User
                impl.doRabbiTokenLoginRx(attempt - 1, token)
            }
        }
    }
}
