/*
 * Drives a confirmation screen that either removes a profile from the current user or leaves a
 * group for an account, depending on whether the init data carries a profile uid. onEnter builds
 * the first screen state from the init data and the current user, and each screen event first
 * calls a tracking method on rocketInteractor, then hands navigation to navigationInteractor. A
 * confirm click shows loading, runs one of the two requests, and on a SuccessResult shows the
 * success state and sets isSuccess. Once isSuccess is set, back and close also close the previous
 * screen.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.client.screensimpl.accountmanagement.event.AccountManagementScreenEvents
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementConfirmRocketInteractor
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementNavigationInteractor
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementConfirmScreenState
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementScreenState
import ru.valvonex.mapi.FlowUtils.doOnError
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.screen.initdata.AccountManagementInitData
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.GodFatherPiviRequester
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.utils.DateUtils

@BasePresenterScope
class AccountManagementConfirmScreenPresenter @Inject constructor(
    private val rocketInteractor: AccountManagementConfirmRocketInteractor,
    private val navigationInteractor: AccountManagementNavigationInteractor,
    private val userController: UserController,
    private val profilesController: ProfilesController,
    private val timeProvider: TimeProvider,
    private val godFatherPiviRequester: GodFatherPiviRequester,
    private val appStatesGraph: AppStatesGraph,
    private val versionInfoProviderRunner: VersionInfoProvider.Runner,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator
) : BaseCoroutineScreenPresenter<AccountManagementInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    @Volatile
    private var isSuccess = false

    override fun onInited() {}

    override fun onEnter() {
        rocketInteractor.setData()
        val account = initData.account
        val someAccountUid = initData.profileUid
        // Null when no profile uid was passed, so year and month below fall back to -1.
        val accountProfile = someAccountUid?.let { userController.getCurrentUser().getProfileById(it) }
        val year = accountProfile?.properties?.year_of_birth ?: -1
        // Example: a birth month of 5 with getCurrentMonth() + 1 equal to 4 subtracts one more
        // year from serverYear - year; a month of -1 never triggers that extra subtraction.
        val monthOfBirth = accountProfile?.properties?.month_of_birth ?: -1
        // Age in full years; stays -1 when the year of birth is unknown
        val age = if (year != -1) timeProvider.getServerYear() - year - if (monthOfBirth > DateUtils.getCurrentMonth() + 1) 1 else 0 else year

        rocketInteractor.sendSection()
        // The profile and the formatted msisdn are only filled in for the profile-removal case;
        // for the group case both stay null.
        fireState(AccountManagementScreenState(
            someAccountUid?.let { userController.getCurrentUser().getProfileById(it) },
            account,
            someAccountUid?.let { PhoneFormatter.getFormattedNumber(userController.getCurrentUser().msisdn) },
            age,
        ))
    }

    override fun onLeave() = Unit

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession) =
        arrayOf(
            session.ofType<BackEvent>().onEach {
                rocketInteractor.back()
                // After a successful request, back closes this screen along with the previous one
                // instead of forwarding the raw BackEvent.
                navigationInteractor.doBusinessLogic(if (isSuccess) AccountManagementNavigationInteractor.CloseWithPrevious() else it)
            },
            session.ofType<CloseButtonClickEvent>().onEach {
                // Same rule as back: after success, close also takes the previous screen with it.
                rocketInteractor.back()
                navigationInteractor.doBusinessLogic(if (isSuccess) AccountManagementNavigationInteractor.CloseWithPrevious() else it)
            },
            session.ofType<AccountManagementScreenEvents.CancelButtonClickEvent>().onEach{
                rocketInteractor.cancelButtonClick()
                // Cancel forwards the event itself, whatever isSuccess holds.
                navigationInteractor.doBusinessLogic(it)
            },
            session.ofType<AccountManagementScreenEvents.ConfirmButtonClickEvent>().onEach {
                rocketInteractor.confirmButtonClick()
                // Loading goes on before the request and is turned off either by doOnError or by
                // the LoadingState(false) that map emits.
                fireState(LoadingState(true))
                // Non-null uid removes that profile; otherwise the app version from fromVersion()
                // and the account uid (or -1) are sent to leaveGroup, and each reply notifies
                // AppStatesGraph that the donor status may have changed before the server-error
                // check runs.
                if (initData.profileUid != null) {
                    fireUseCase(
                        profilesController.removeProfile(userController.getCurrentUser(), initData.profileUid ?: -1).asFlow()
                            .doOnError { fireState(LoadingState(false)) }
                            .throwApiExceptionIfServerError()
                            .map {
                                // Any other result only clears loading and leaves the confirm
                                // state in place, so the user can try again.
                                if (it is SuccessResult<*>) {
                                    rocketInteractor.setSuccess()
                                    fireState(AccountManagementConfirmScreenState(true))
                                    isSuccess = true
                                }
                                LoadingState(false)
                            }, LoadingState::class.java
                    )
                } else
                    fireUseCase(
                        versionInfoProviderRunner.fromVersion()
                            .flatMap { godFatherPiviRequester.leaveGroup(it.first, initData.account?.uid ?: -1).doOnNext { appStatesGraph.notifyEvent(AppStatesGraph.Type.USER_DONOR_STATUS_CAN_BE_CHANGED) } }.asFlow()
                            .doOnError { fireState(LoadingState(false)) }
                            .throwApiExceptionIfServerError()
                            .map {
                                // Same success handling as the removal branch, so both paths end
                                // in the same states.
                                if (it is SuccessResult<*>) {
                                    rocketInteractor.setSuccess()
                                    fireState(AccountManagementConfirmScreenState(true))
                                    isSuccess = true
                                }
                                LoadingState(false)
                            }, LoadingState::class.java
                    )
            },
            session.ofType<AccountManagementScreenEvents.SuccessButtonClickEvent>().onEach {
                rocketInteractor.successButtonClick()
                // Reached from the success state, so it closes with the previous screen without
                // checking isSuccess.
                navigationInteractor.doBusinessLogic(AccountManagementNavigationInteractor.CloseWithPrevious())
            },
        )
}
