/*
 * Maps an emitted item to a RequestResult, with the flag choosing the rule. Flag 0 turns true into
 * a success wrapping the User payload and false into a switch error. Flag 1 ignores the incoming
 * result and wraps the User payload. Any other flag expects a Boolean and returns the payload
 * RequestResult itself.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.user.User

class AuthImplResultMapper(private val payload: Any, private val flag: Int) : Function<Any, RequestResult<*>> {
    @Throws(Exception::class)
    override fun apply(o: Any): RequestResult<*> {
        return when (flag) {
            0 -> {
                val success = o as Boolean
                if (success) {
                    SuccessResult<User>(payload as User)
                } else {
                    ServerAnswerError<Any>("can't switch profile")
                }
            }
            1 ->
            {
                val result = o as RequestResult<*>
                SuccessResult<User>(payload as User)
            }
            else ->
            {
                o as Boolean
                payload as RequestResult<*>
            }
        }
    }
}
