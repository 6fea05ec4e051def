/*
 * A function that expects a RequestResult and ignores its content. It calls trySwitchToProfile for
 * the same user and profile with the attempt count lowered by one, so each pass through it uses up
 * one attempt.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.user.User

class AuthImplTrySwitchFunction(private val impl: AuthImpl,
                                private val userToSwitch: User,
                                private val profileId: Long,
                                private val attempt: Int) : Function<Any, Observable<RequestResult<*>>?> {
    @Suppress("UNCHECKED_CAST")
    @Throws(Exception::class)
    override fun apply(obj: Any): Observable<RequestResult<*>>? {
        obj as RequestResult<*>
        return impl.trySwitchToProfile(attempt - 1, profileId, userToSwitch) as Observable<RequestResult<*>>
    }

}
