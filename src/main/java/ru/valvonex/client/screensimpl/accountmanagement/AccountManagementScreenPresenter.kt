/*
 * Drives an account management screen. On entry it looks up the profile named in the init data,
 * works out an age from that profile's birth year and month, and publishes one screen state. Each
 * user event arrives as a typed flow from the collector session. Its handler first records an
 * analytics action on the rocket interactor, then hands the event to the navigation interactor,
 * often with the selected profile attached. The main button does asynchronous work and wraps it in
 * LoadingState(true) and LoadingState(false). That work is either a login into a stored account or
 * the selection of a profile.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.appcore.entity.UserAccountsController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ProfilesInteractor
import ru.valvonex.client.screensimpl.accountmanagement.event.AccountManagementScreenEvents
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementNavigationInteractor
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementRocketInteractor
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementScreenState
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.RocketParent
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.AccountManagementInitData
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.utils.DateUtils

/**
 * Of the constructor's dependencies, screenResultProvider and presenterErrorHandler go only to the
 * base class. It also receives rocketInteractor and navigator, so the base presenter works with
 * the same interactor this class uses for analytics.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
class AccountManagementScreenPresenter @Inject constructor(
    private val rocketInteractor: AccountManagementRocketInteractor,
    private val navigationInteractor: AccountManagementNavigationInteractor,
    private val userController: UserController,
    private val timeProvider: TimeProvider,
    private val auth: Auth,
    private val profilesInteractor: ProfilesInteractor,
    private val userAccountsController: UserAccountsController,
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val navigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<AccountManagementInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator,
) {

    // falls back to the account uid when no profile uid was passed
    private val selectedProfile: Profile?
        get() = userController.currentUser.getProfileById(initData.profileUid ?: initData.account?.uid ?: -1)

    /**
     * Every back press is reported as consumed. The BackEvent handler below records the click and
     * passes the event on to the navigation interactor.
     */
    override fun consumeBackPress() = true

    override fun onInited() {
    }

    /**
     * All setup happens here rather than in onInited, so it runs with initData available.
     */
    override fun onEnter() {
        rocketInteractor.run {
            // Unlike selectedProfile, this lookup has no fallback to the account uid. With no
            // profileUid it asks for id -1.
            profile = userController.currentUser.getProfileById(initData.profileUid ?: -1)
        }

        // profile is null when no profileUid was passed, which makes both birth fields -1.
        val profile = initData.profileUid?.let(userController.currentUser::getProfileById)
        val yearOfBirth = profile?.properties?.year_of_birth ?: -1
        val monthOfBirth = profile?.properties?.month_of_birth ?: -1
        val age = if (yearOfBirth != -1) {
            // One year is subtracted when the stored month is greater than getCurrentMonth() + 1,
            // and the day is not considered. Example: a year difference of 10, a stored month of 7
            // and getCurrentMonth() returning 5 give 7 > 6, so the age is 9. Without a birth year
            // the age stays -1.
            timeProvider.getServerYear() - yearOfBirth - if (monthOfBirth > DateUtils.getCurrentMonth() + 1) 1 else 0
        } else yearOfBirth
        // The rocket interactor waits for the data before its impression; the data is ready now.
        rocketInteractor.notifyDataLoadedForImpression()

        // phone is set only when a profileUid was given. It is the current user's msisdn
        // formatted, not a number stored on the profile.
        fireState(
            AccountManagementScreenState(
                profile = initData.profileUid?.let(userController.currentUser::getProfileById),
                account = initData.account,
                phone = initData.profileUid?.let { PhoneFormatter.getFormattedNumber(userController.currentUser.msisdn) },
                age = age,
                isDonor = initData.isDonor,
            )
        )
    }

    /**
     * Each flow in the array handles a single event type. Every handler sends its analytics call
     * before it acts.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType<BackEvent>()
                .onEach {
                    rocketInteractor.sendBackClick()
                    navigationInteractor.doBusinessLogic(it)
                },
            session.ofType<CloseButtonClickEvent>()
                .onEach {
                    // The close button is handled exactly like a system back press.
                    rocketInteractor.sendBackClick()
                    navigationInteractor.doBusinessLogic(it)
                },
            session.ofType<AccountManagementScreenEvents.ExtraButtonClickEvent>()
                .onEach {
                    rocketInteractor.sendClickActionDependsOnInitType()
                    // This handler forwards the whole initData instead of the event.
                    navigationInteractor.doBusinessLogic(initData)
                },
            session.ofType<AccountManagementScreenEvents.MainButtonClickEvent>()
                .onEach { event ->
                    rocketInteractor.sendChangeAccountClickActionDependsOnInitType()
                    // Loading is shown before the branch. Every path below clears it, either
                    // directly or through the LoadingState(false) produced by the mapped result.
                    fireState(LoadingState(true))
                    // With no profileUid the screen stands for an account, and the main button
                    // logs into a matching stored account. Otherwise it selects the profile.
                    if (initData.profileUid == null) {
                        val firstAccountUid =
                            initData.account?.uid.toString()
                        // Compares the characters from index 8 onward with the account uid. A
                        // stored name shorter than 8 plus the uid length does not match.
                        // With no account, the compared text is the string "null".
                        val firstAccountLogin =  userAccountsController.accounts.firstOrNull { accountName ->
                                accountName.startsWith(firstAccountUid, 8)
                            }
                        // A matching stored account name triggers a login from the master session
                        // with that name.
                        if (firstAccountLogin != null) {
                            fireUseCase(
                                auth.doLoginFromMasterSession(
                                    -1L,
                                    firstAccountLogin,
                                )
                                    .asFlow()
                                    .map { result ->
                                        when (result) {
                                            is SuccessResult<*> -> navigationInteractor.doBusinessLogic(
                                                AccountManagementNavigationInteractor.GoToMainScreen())
                                        }
                                        // LoadingState(false) is emitted for every result, so
                                        // loading ends even when the login fails. Navigation to
                                        // the main screen happens only on SuccessResult.
                                        LoadingState(false)
                                    },
                                LoadingState::class.java
                            )
                        }
                        else {
                            // When no stored account matches, loading is cleared and the original
                            // click event goes to the navigation interactor.
                            fireState(LoadingState(false))
                            navigationInteractor.doBusinessLogic(event)
                        }
                    } else {
                        // The version parameters decide the path. The profile is selected when the
                        // current user has a non-empty pin or when kids_pin_required is false.
                        versionInfoProvider.withVersion { _, versionInfo ->
                            if (!userController.currentUser.pin.isNullOrEmpty() || !versionInfo.parameters.kids_pin_required) {
                                fireUseCase(
                                    profilesInteractor.selectProfile(initData.profileUid ?: -1)
                                        .map { result ->
                                            if (result) {
                                                // The main screen opens only when the selection
                                                // result is true. A false result just clears
                                                // loading.
                                                navigationInteractor.doBusinessLogic(
                                                    AccountManagementNavigationInteractor.GoToMainScreen())
                                            }
                                            LoadingState(false)
                                        },
                                    LoadingState::class.java
                                )
                            } else {
                                // A pin is required but not set, so the child popup is opened for
                                // this profile uid instead of selecting the profile.
                                fireState(LoadingState(false))
                                navigationInteractor.doBusinessLogic(
                                    AccountManagementNavigationInteractor.ChildPopup(
                                        initData.profileUid ?: -1
                                    )
                                )
                            }
                        }
                    }
                },
            session.ofType<AccountManagementScreenEvents.NamePlankClickEvent>()
                .onEach { event ->
                    rocketInteractor.sendEditUsernameClickActionDependsOnInitType()
                    // The event object is changed before it is forwarded. selectedProfile is
                    // looked up again on each click and may be null.
                    event.profile = selectedProfile
                    navigationInteractor.doBusinessLogic(event)
                },
            session.ofType<AccountManagementScreenEvents.PhonePlankClickEvent>()
                .onEach { event ->
                    rocketInteractor.sendAddPhoneClickActionDependsOnInitType()
                    // The phone, email and age handlers below attach the profile in the same way
                    // and differ only in their analytics call.
                    event.profile = selectedProfile
                    navigationInteractor.doBusinessLogic(event)
                },
            session.ofType<AccountManagementScreenEvents.EmailPlankClickEvent>()
                .onEach { event ->
                    rocketInteractor.sendAddEmailClickActionDependsOnInitType()
                    event.profile = selectedProfile
                    navigationInteractor.doBusinessLogic(event)
                },
            session.ofType<AccountManagementScreenEvents.AvatarClickEvent>()
                .onEach { event ->
                    rocketInteractor.sendChangeAvatarClickActionDependsOnInitType()
                    //chain screen avatar actions events
                    val section = rocketInteractor.getSection()
                    // initData.parents is copied into a new list, so adding this screen's section
                    // leaves the init data unchanged. The avatar screen receives the whole chain
                    // of parents, ending with this one.
                    val parents = (initData.parents?.toMutableList() ?: mutableListOf()).apply {
                        add(
                            RocketParent(section.uiType, section.uiId, section.uiTitle)
                        )
                    }

                    event.profile = selectedProfile
                    // parents is set on the event along with the profile, so the navigation
                    // interactor can pass both to the avatar flow.
                    event.parents = parents
                    navigationInteractor.doBusinessLogic(
                        event
                    )
                },
            session.ofType<AccountManagementScreenEvents.AgePlankClickEvent>()
                .onEach { event ->
                    rocketInteractor.sendAddAgeClickActionDependsOnInitType()
                    event.profile = selectedProfile
                    navigationInteractor.doBusinessLogic(event)
                }
        )
    }

    override fun onLeave() {

    }
}
