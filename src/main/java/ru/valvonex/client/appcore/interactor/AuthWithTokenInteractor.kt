/*
 * Handles sign-in from an invite token. With a token, it first collects the stored account list,
 * refreshing sessions when any account exists. It then asks the login repository to validate the
 * token against that list. Depending on the response, it switches to the returned session, opens
 * login prefilled with a returned contact, or just shows the main page. Every path ends in
 * showMainPage or the login screen, each returning an empty stream, and the whole chain is held by
 * the AliveRunner's disposable.
 */
package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.UserAccountsController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.kotlinmodels.godfather.RabbiValidateInviteTokenResponse
import ru.valvonex.models.screen.initdata.LoginInitData
import ru.valvonex.modelrepository.rx.LoginRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Suppress("UNCHECKED_CAST")
class AuthWithTokenInteractor @Inject constructor(
    val aliveRunner: AliveRunner,
    val auth: Auth,
    val loginRepository: LoginRepository,
    val navigator: Navigator,
    val userAccountsController: UserAccountsController,
    val userController: UserController,
    val screenResultProvider: ScreenResultProvider,
) {
    /**
     * A null token skips all requests and shows the main page without the ignore flag.
     */
    fun doBusinessLogic(inviteToken: String?) {
        aliveRunner.mAliveDisposable
            .add((if (inviteToken == null) showMainPage(false)
            else (
                if (!userAccountsController.accounts
                        .isEmpty()
                ) userAccountsController
                    .refreshSessions()
                    .map {
                        // The sorted list is read only after refreshSessions emits; with no stored
                        // accounts the refresh is skipped and the list is read at once.
                        userAccountsController.getSortedList()
                    } else
                    Observable.just(userAccountsController.getSortedList())
            )
                .flatMap { accountsList: Array<String> ->
                    // The repository's untyped stream gives the token check's request results.
                    loginRepository.validateInviteToken(inviteToken, accountsList)
                        as Observable<RequestResult<RabbiValidateInviteTokenResponse>>
                }
                .flatMap<Any?> { requestResult: RequestResult<RabbiValidateInviteTokenResponse> ->
                    if (requestResult is SuccessResult<*>) {
                        val inviteTokenRes = (requestResult as SuccessResult<RabbiValidateInviteTokenResponse>).mT

                        // Blank values count as missing, so a response with a blank session but a
                        // contact takes the contact branch. A null response, or a response with
                        // neither value, shows the main page without the flag.
                        val session =
                            if (inviteTokenRes == null || inviteTokenRes.session.isNullOrBlank()) null 
                            else inviteTokenRes.session
                        val contact =
                            if (inviteTokenRes == null || inviteTokenRes.contact.isNullOrBlank()) null 
                            else inviteTokenRes.contact

                        if (session != null) {
                            val user = userController.getCurrentUser()
                            // If the returned session is already the current user's, no login is
                            // needed. Otherwise the app logs in with the current user's master uid
                            // and the new session, and shows the main page once that login emits.
                            if (user.session == session) showMainPage(true)
                            else auth.doLoginFromMasterSession(user.master_uid, session)
                                .flatMap {
                                    showMainPage(true)
                                }
                        } else {
                            if (contact != null) {
                                navigator.showLogin(
                                    LoginInitData(
                                        NavigationContext.LOGIN_FROM_DEEPLINK_AUTHWITHTOKEN,
                                        contact,
                                        null,
                                        true
                                    )
                                )
                                Observable.empty<Any?>()
                            } else showMainPage(false)
                        }
                    } else
                        showMainPage(false)
                })
                .subscribe(Functions.emptyConsumer(), RxUtils.EMPTY_CONSUMER, Functions.EMPTY_ACTION))
    }

    /**
     * When the flag is set, IGNORE_NEXT_SVPK_REQUEST is stored as a screen result before
     * navigating, and the same flag is passed to the navigator. The empty return lets callers end
     * a flatMap branch with it.
     */
    fun showMainPage(ignoreSvpkRequest: Boolean): Observable<Any?> {
        if (ignoreSvpkRequest)
            screenResultProvider.setScreenResult(ScreenResultKeys.IGNORE_NEXT_SVPK_REQUEST, true)
        navigator.showMainPage(false, ignoreSvpkRequest)
        return Observable.empty()
    }
}
