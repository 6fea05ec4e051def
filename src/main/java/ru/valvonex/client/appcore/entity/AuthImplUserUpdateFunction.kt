/*
 * Update steps for the user, chosen by flag. Flag 0 runs when a state event arrives;
 * AuthImplUserEventConsumer sends the first Connected event here. It refreshes the user only if
 * that user is still current. Flags 1 and 2 use their VerimatrixUser or SuccessResult only for the
 * cast and request fresh user info for the stored user's session with retries.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.auth.UserControllerImpl
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.user.User
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.tools.EventBus
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.Assert

class AuthImplUserUpdateFunction(private val impl: AuthImpl,
                                 private val user: User?,
                                 private val flag: Int) : Function<Any, Observable<*>?> {
    @Throws(Exception::class)
    override fun apply(o: Any): Observable<*>? {
        when (flag) {
            0 ->
            {
                o as AppStatesGraph.StateEvent<*>

                val currentUser = impl.mUserController.currentUser
                Assert.assertNotNull(" user must not be null before update ", currentUser)

                // Only the user that is still current gets refreshed
                if (currentUser !== user) return ObservableEmpty.INSTANCE
                Assert.assertTrue(" active profile must be selected ", currentUser.mActiveProfileId != -1L)
                val iviUser = UserControllerImpl.getInstance().currentUser
                // A current user that is not personalizable is sent to the event bus as model
                // message 1130.
                if (iviUser != null && !iviUser.is_personalizable) {
                    EventBus.sInstance.sendModelMessage(1130, iviUser)
                }
                // A missing or empty push token skips both the chat user info update and the token
                // upload. The upload runs separately through doAlive, so its result does not feed
                // the returned stream.
                val token = PreferencesManager.sInstance.get("C2DM_TOKEN_NEW", "")
                if (token != null && token.isNotEmpty()) {
                    impl.mZenvirenChatController.updateUserInfo()
                    impl.doAlive("send gcm token",
                            impl.mUserRepository.saveGcmToken(token).doOnNext(RxUtils.EMPTY_CONSUMER))
                }
                // The returned stream is the subscription refresh. Each item publishes the user's
                // billing status through AuthImplUserCheckConsumer flag 1, and completion runs the
                // trial fraud check.
                return impl.mSubscriptionController.refresh().doOnNext(RxUtils.EMPTY_CONSUMER).doOnNext(AuthImplUserCheckConsumer(impl, user, 1))
                        .doOnComplete(AuthImplFraudTrialAction(impl.mFraudTrialInteractor))
            }
            1 ->
            {
                o as VerimatrixUser
                // user!! throws if this function was built with a null user.
                return impl.tryOrRetry(impl.mLoginRepository.requestUserInfo(User::class.java, user!!.session))
            }
            else ->
            {
                o as SuccessResult<*>
                return impl.tryOrRetry(impl.mLoginRepository.requestUserInfo(User::class.java, user!!.session))
            }
        }
    }
}
