/*
 * Runs a profile screen that offers sign-in by a login code with a QR image, sends analytics
 * through the rocket interactor and passes clicks on to navigation. On entry it either re-checks a
 * remembered code or requests a new one. A new code is stored, published in a
 * VerimatrixProfileState and handed at once to checkCode. checkCode falls back to updateCode when
 * the server reports the code as not found or expired, so the two methods can keep handing work to
 * each other. A confirmed code updates billing status and opens the user devices screen. Both
 * chains share the VerimatrixProfileState class key, which onLeave cancels.
 */
package ru.valvonex.client.screensimpl.verimatrixprofile

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.interactor.pages.MenuInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileAboutClickEvent
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileCertClickEvent
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileDevClickEvent
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileHelpClickEvent
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileLoginClickEvent
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileMenuClickEvent
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileSubsClickEvent
import ru.valvonex.client.screensimpl.verimatrixprofile.interactor.VerimatrixProfileNavigationInteractor
import ru.valvonex.client.screensimpl.verimatrixprofile.interactor.VerimatrixProfileRocketInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.kotlinmodels.CreateCodeResponse
import ru.valvonex.models.screen.initdata.UserDevicesInitData
import ru.valvonex.models.screen.state.VerimatrixProfileState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class VerimatrixProfileScreenPresenter @Inject constructor(
    private val mRocketInteractor: VerimatrixProfileRocketInteractor,
    private val mNavigationInteractor: VerimatrixProfileNavigationInteractor,
    private val mMenuInteractor: MenuInteractor,
    private val mAuth: Auth,
    private val mUserController: UserController,
    mScreenResultProvider: ScreenResultProvider,
    mNavigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<UserDevicesInitData>(
    screenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /**
     * Last code received in updateCode, which onEnter reuses so that re-entering the screen checks
     * the same code instead of requesting another. It is volatile because it is written inside a
     * flow mapping and read in onEnter.
     */
    @Volatile
    private var mCode: String? = null

    override fun onEnter() {
        // Analytics, code handling and menu loading all run only when isCurrentUserIvi is false;
        // otherwise onEnter does nothing.
        if (!mUserController.isCurrentUserIvi) {
            // Impression of the QR code login section, attributed to the main_profile page like
            // every analytics call in this presenter.
            mRocketInteractor.mRocket.sectionImpression(
                RocketUiFactory.authRegSection("qr_code_login", mRocketInteractor.mStrings.getString(2131954934)),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                RocketUiFactory.profilePage("main_profile")
            )
            // Its label uses the same string resource as the subscriptions button click further
            // down.
            mRocketInteractor.mRocket.sectionImpression(
                RocketUiFactory.subscriptionInfoblock(mRocketInteractor.mStrings.getString(2131954935)),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                RocketUiFactory.profilePage("main_profile")
            )
            // A local copy makes the null check and the call see one value even if updateCode
            // writes the field meanwhile. Example: on first entry mCode is null, so updateCode
            // runs; after code "A" arrived, leaving and entering again calls checkCode("A").
            val code = mCode
            if (code != null) {
                checkCode(code)
            } else {
                updateCode()
            }
            // Menu items of the PROFILE type are converted from Rx to Flow and kept under the
            // "menu" key, which onLeave does not cancel.
            fireUseCase(
                mMenuInteractor.menuItemsObservable(MenuInteractor.Params(MenuTypes.PROFILE)).asFlow(),
                "menu",
            )
        }
    }

    /**
     * No work at this point; everything starts in onEnter.
     */
    override fun onInited() {

    }

    override fun onLeave() {
        // Stops any pending code request or check so none of it continues while the screen is
        // left.
        cancelUseCase(VerimatrixProfileState::class.java)
    }

    override fun onReturned() {
        // This is the opposite of the guard in onEnter: it runs only when isCurrentUserIvi is true
        // and the navigator reports being in the profile.
        if (mUserController.isCurrentUserIvi && mNavigator.isInProfile) {
            // The IGNORE result is consumed, and a missing or non-Boolean value becomes null here.
            // Only an explicit true suppresses the jump to the user devices screen.
            val ignoreNavigation = mScreenResultProvider.consumeScreenResult(ScreenResultKeys.IGNORE) as? Boolean
            if (ignoreNavigation != true) {
                mNavigationInteractor.mNavigator.showUserDevices()
            }
        }
    }

    // Short pause before handling a click so that accidental taps are not acted on at once
    private suspend fun workAroundForUnexpectedClicks() {
        delay(200L)
    }

    /**
     * Each flow handles one event type. The first onEach sends analytics and the second one
     * navigates, so for a given event the analytics call always comes before navigation. Menu
     * clicks have no separate analytics step; the page goes to onMenuClicked instead.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType<BackEvent>()
                .onEach {
                    mRocketInteractor.sendBackRocketEvent()
                }
                .onEach { mNavigationInteractor.doBusinessLogic(it) },

            session.ofType<VerimatrixProfileMenuClickEvent>()
                .onEach { event ->
                    if (event.position == 0) {
                        // Only position 0 gets the pause; any other position goes straight to the
                        // menu interactor.
                        workAroundForUnexpectedClicks()
                    }
                    mMenuInteractor.onMenuClicked(event.position, RocketUiFactory.profilePage("main_profile"), true)
                },

            session.ofType<VerimatrixProfileAboutClickEvent>()
                .onEach {
                    mRocketInteractor.mRocket.click(
                        RocketUiFactory.menuSection("about", mRocketInteractor.mStrings.getString(2131954925)),
                        RocketUiFactory.profilePage("main_profile")
                    )

                }.onEach { mNavigationInteractor.doBusinessLogic(it) },
            session.ofType<VerimatrixProfileHelpClickEvent>()
                .onEach {
                    mRocketInteractor.mRocket.click(
                        RocketUiFactory.menuSection("help", mRocketInteractor.mStrings.getString(2131954927)),
                        RocketUiFactory.profilePage("main_profile")
                    )
                }.onEach { mNavigationInteractor.doBusinessLogic(it) },
            session.ofType<VerimatrixProfileDevClickEvent>()
                .onEach {
                    // The developer item uses the same string resource for its label as the About
                    // click.
                    mRocketInteractor.mRocket.click(
                        RocketUiFactory.menuSection("developer", mRocketInteractor.mStrings.getString(2131954925)),
                        RocketUiFactory.profilePage("main_profile")
                    )
                }.onEach { mNavigationInteractor.doBusinessLogic(it) },
            session.ofType<VerimatrixProfileLoginClickEvent>()
                .onEach {
                    mRocketInteractor.mRocket.click(
                        RocketUiFactory.primaryButton("standard_login", mRocketInteractor.mStrings.getString(2131954929)),
                        RocketUiFactory.profilePage("main_profile")
                    )
                }.onEach {
                    // The pause comes after the analytics click was sent, so the click is recorded
                    // at once and navigation follows 200 ms later; the certificate click below
                    // works the same way.
                    workAroundForUnexpectedClicks()
                    mNavigationInteractor.doBusinessLogic(it)
                },
            session.ofType<VerimatrixProfileCertClickEvent>()
                .onEach {
                    mRocketInteractor.mRocket.click(
                        RocketUiFactory.menuSection("certificate", mRocketInteractor.mStrings.getString(2131954926)),
                        RocketUiFactory.profilePage("main_profile")
                    )

                }.onEach {
                    workAroundForUnexpectedClicks()
                    mNavigationInteractor.doBusinessLogic(it)
                },
            session.ofType<VerimatrixProfileSubsClickEvent>().onEach {
                mRocketInteractor.mRocket.click(
                    RocketUiFactory.primaryButton("go_to_subscriptions", mRocketInteractor.mStrings.getString(2131954935)),
                    RocketUiFactory.profilePage("main_profile")
                )
            }.onEach { mNavigationInteractor.doBusinessLogic(it) },
        )
    }

    /**
     * Accepts null because updateCode passes the code of a response that may carry no data.
     */
    fun checkCode(code: String?) {
        // Auth declares its Rx results raw, so they are typed here as the login code request
        // returns them.
        val value = (mAuth.doLoginCodeRx(code) as Observable<RequestResult<*>>)
            .doOnNext { result ->
                if (result is ServerAnswerError<*>) {
                    val error = result.mErrorContainer.mErrorObject.code
                    // Only these two server error codes lead to a new code; any other error result
                    // is dropped by the filter below without a retry.
                    if ((error == RequestRetrier.MapiError.LOGIN_CODE_NOT_FOUND.ErrorCode)
                        || (error == RequestRetrier.MapiError.LOGIN_CODE_EXPIRED.ErrorCode)
                    ) {
                        // The error result that triggered the new request is itself filtered out
                        // next, so the screen state only changes through updateCode's own
                        // emission.
                        updateCode()
                    }
                }
            }
            .filter { it is SuccessResult<*> }
            .flatMap { mAuth.onUserBillingStatusUpdated() as Observable<*> }
            .doOnNext {
                // Runs for each item the billing status update emits, so navigation waits for that
                // update to finish.
                mNavigationInteractor.mNavigator.showUserDevices()
            }
            .map {
                // After a successful login the state carries only uid and dev flag, without code
                // or QR.
                VerimatrixProfileState(
                    uid = "${mUserController.currentUser.id}",
                    isDevMode = mUserController.isDebug,
                )
            }
        // Uses the same class key as updateCode, so onLeave cancels both chains.
        fireUseCase(value.asFlow(), VerimatrixProfileState::class.java)
    }


    fun updateCode() {
        val flow = (mAuth.requestLoginCode() as Observable<RequestResult<CreateCodeResponse>>)
            .compose(RxUtils.throwApiExceptionIfServerError()).asFlow()
        // Only a SuccessResult yields a code; any other result maps to a state with just uid and
        // dev flag.
        fireUseCase(flow.map {
            when (it) {
                is SuccessResult<*> -> {
                    // The nullable cast means a missing payload gives a null code and QR here
                    // instead of failing.
                    val data = it.mT as CreateCodeResponse?
                    checkCode(data?.code)
                    // The check starts before the field is set. Example: response code "A" starts
                    // checkCode("A"), stores "A" for later entries, and the state shows "A" with
                    // its qr_url.
                    mCode = data?.code
                    VerimatrixProfileState(
                        code = data?.code,
                        qr = data?.qr_url,
                        uid = "${mUserController.currentUser.id}",
                        isDevMode = mUserController.isDebug,
                    )
                }

                else -> {
                    VerimatrixProfileState(
                        uid = "${mUserController.currentUser.id}",
                        isDevMode = mUserController.isDebug,
                    )
                }
            }
        } , VerimatrixProfileState::class.java)
    }
}
