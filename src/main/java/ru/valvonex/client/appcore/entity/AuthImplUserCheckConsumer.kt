/*
 * A consumer for user checks and logout, with the flag choosing the branch and the serializable
 * payload cast as each branch needs. Flag 0 handles the user info result for a new user. Flag 1
 * publishes the payload User on mUserBillingStatusUpdated when an Int arrives. Other flags take
 * any RequestResult and start a retried logout request for the payload string, kept running
 * through doAlive.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.functions.Consumer

import java.io.Serializable

import ru.valvonex.appcore.events.SessionDiedEvent
import ru.valvonex.logging.L
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.user.User

class AuthImplUserCheckConsumer(private val impl: AuthImpl,
                                private val payload: Serializable?,
                                private val flag: Int) : Consumer<Any?> {
    @Throws(Throwable::class)
    override fun accept(o: Any?) {
        when (flag) {
            0 ->
            {
                val newUser = payload as User?
                val result = o as RequestResult<User>
                // A session error reports the payload user's session as dead, so that user must be
                // non-null on this path. Other errors are only logged, and a non-empty result is
                // passed to applyIviUser.
                if (result is ServerAnswerError<*>) {
                    val errorContainer: RequestRetrier.MapiErrorContainer? = result.mErrorContainer
                    if (errorContainer != null && errorContainer.hasError()) {
                        if (errorContainer.mError.isSessionError) {
                            impl.mAppStatesGraph.notifyEvent(SessionDiedEvent(newUser!!.session))
                        } else {
                            L.l4("error while trying to check user:$errorContainer")
                        }
                    }
                } else if (result.notEmpty()) {
                    impl.applyIviUser(result)
                }
            }
            1 ->
            {
                o as Int
                impl.mUserBillingStatusUpdated.onNext(payload as User)
            }
            else ->
            {
                o as RequestResult<*>
                impl.doAlive("logout old user", impl.tryOrRetry(impl.mLoginRepository.requestLogout(payload as String?)))
            }
        }
    }
}
