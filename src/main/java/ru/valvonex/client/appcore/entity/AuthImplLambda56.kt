/*
 * Handles the answer to exchanging a token for a UserSession and turns it into an observable of
 * the resulting user. A 401 server error with retries left waits for the first matching USER
 * update event and then retries through AuthImplLambda30 with the same token and count. Otherwise
 * the session decides the outcome. A missing or blank master session keeps the current user. An
 * already active profile succeeds at once. A session of the same master account switches profile.
 * A Verimatrix current user logs in from the master session. Any other user is shown the
 * choose-account popup, and AuthImplLambda52 mode 1 acts on its answer.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.auth.UserUpdatedEvent
import ru.valvonex.appcore.events.fragments.FragmentsPopEvent
import ru.valvonex.client.anr.AnrHandlerLambda1
import ru.valvonex.logging.L
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.screen.initdata.ChooseAccountPopupInitData
import ru.valvonex.models.user.User
import ru.valvonex.models.user.UserSession
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils

class AuthImplLambda56(
    @JvmField val auth: AuthImpl,
    @JvmField val retriesLeft: Int,
    @JvmField val user: User,
    @JvmField val token: String
) : Function<Any, Any> {

    override fun apply(obj: Any): Any {
        val requestResult = obj as RequestResult<*>
        val authImpl = auth
        val isServerError = requestResult is ServerAnswerError<*>
        val appStatesGraph = authImpl.mAppStatesGraph
        // Only a ServerAnswerError whose code is 401 can trigger the retry; all other answers, and
        // a 401 with no retries left, go through the session handling below.
        if (isServerError && (requestResult as ServerAnswerError<*>).mErrorContainer.mErrorObject.code == 401) {
            val i = retriesLeft
            // With retriesLeft 0, a 401 falls through and is handled like any other answer.
            if (i > 0) {
                // Unauthorized: wait for the user update and try again
                return appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.USER, UserUpdatedEvent::class.java)
                    .filter(AppRaterLambda0(user, 5)).take(1L).doOnNext(RxUtils.EMPTY_CONSUMER)
                    .flatMap(AuthImplLambda30(authImpl, token, i))
            }
        }
        val userSession = requestResult.get() as UserSession?
        val currentUser = authImpl.mUserController.getCurrentUser()
        val observable: Observable<*>
        // getSameTypeRequestResult keeps the answer's result type but carries the current user, so
        // the caller receives the same kind of result it sent.
        if (userSession == null) {
            observable = Observable.just(Requester.getSameTypeRequestResult(requestResult, currentUser))
        } else {
            val masterSession = userSession.masterSession
            // The assertion reports a blank master session, and the check right after it still
            // takes the blank case down the same no-session path.
            Assert.assertTrue("external master session must not be empty", StringUtils.nonBlank(masterSession))
            if (StringUtils.isBlank(masterSession)) {
                L.l4("can't get external session for token from rabbi")
                observable = Observable.just(Requester.getSameTypeRequestResult(requestResult, currentUser))
            } else {
                val profileId = userSession.profileId
                // The id must be positive to count as already active. For example, profileId 0
                // with active profile 0 does not match and falls through to the master-id
                // comparison.
                if (profileId > 0L && currentUser.getActiveProfileId() == profileId) {
                    observable = Observable.just(SuccessResult(currentUser))
                } else if (currentUser.id == userSession.masterId) {
                    observable = authImpl.trySwitchToProfile(2, profileId, currentUser)
                } else if (currentUser is VerimatrixUser) {
                    observable = authImpl.doLoginFromMasterSession(profileId, masterSession)
                } else {
                    // A different account is offered through the popup, built from the session's
                    // profile session and profile id.
                    val chooseAccountPopupInitData = ChooseAccountPopupInitData(userSession.profileSession, userSession.profileId)
                    authImpl.mNavigator.showChooseAccountPopup(chooseAccountPopupInitData)
                    // take(1) handles only the first matching fragment-pop event and then
                    // completes, so closing the popup decides the outcome exactly once.
                    observable = appStatesGraph.eventsOfTypeWithData(1, FragmentsPopEvent::class.java)
                        .filter(AnrHandlerLambda1(11)).take(1L)
                        .flatMap<Any?> { AuthImplLambda52(authImpl, masterSession, profileId, currentUser).apply(it) as Observable<Any?> }
                }
            }
        }
        return observable
    }
}
