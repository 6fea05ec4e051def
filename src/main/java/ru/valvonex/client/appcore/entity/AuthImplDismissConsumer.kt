/*
 * An RxJava consumer whose constructor flag picks one of three side effects and whose payload is
 * cast to what that branch needs. Each branch also casts the emitted item, so an item of the wrong
 * type fails with ClassCastException.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.user.User
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtilsSyncContainer

class AuthImplDismissConsumer(private val payload: Any,
                              private val flag: Int) : Consumer<Any> {

    @Throws(Throwable::class)
    override fun accept(o: Any) {
        when (flag) {
            0 ->
            {
                o as User
                (payload as ThreadUtilsSyncContainer).writeValue(null)
            }
            1 ->
            {
                val userToSwitch = payload as User?
                val switchResult = o as RequestResult<*>
                // An empty switch result goes to AuthImpl.throwError with a fixed message, and the
                // profile check below runs only if that call returns.
                if (!switchResult.notEmpty()) {
                    AuthImpl.throwError(switchResult, "requestUserInfo, empty profiles")
                }
                if (null != userToSwitch) {
                    // The id must be positive, so both 0 and -1 fail the check.
                    Assert.assertTrue(" active profile must be selected ", userToSwitch.mActiveProfileId > 0)
                }
            }
            else ->
            {
                o as AppStatesGraph.StateEvent<*>
                (payload as DialogsControllerImpl).dismissAll()

            }
        }
    }
}
