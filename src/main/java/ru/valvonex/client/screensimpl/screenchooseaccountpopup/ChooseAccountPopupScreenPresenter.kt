/*
 * Builds and updates the state of a screen that offers a choice between the currently signed-in
 * user and the user of a new session. On init it shows a state built from the current user alone.
 * On enter it pairs the new session's user info with its profiles, waits five seconds, checks that
 * session's subscription and emits a state with both accounts marked ready. The two user ids are
 * kept on the rocket interactor so that later choose events can report which icon was tapped,
 * before the presenter sets the CHOOSE_ACCOUNT_SELECT_NEW result and closes the fragment.
 */
package ru.valvonex.client.screensimpl.screenchooseaccountpopup

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.ZenvirenChatController
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.event.ChooseUserEvent
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.event.CloseEvent
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.event.GoSupportEvent
import ru.valvonex.client.screensimpl.screenchooseaccountpopup.interactor.ChooseAccountRocketInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.modelrepository.rx.ProfilesRepository
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.ChooseAccountPopupInitData
import ru.valvonex.models.screen.state.ChooseAccountState
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.user.User
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@BasePresenterScope
class ChooseAccountPopupScreenPresenter @Inject constructor(
    private val mRocketInteractor: ChooseAccountRocketInteractor,
    mScreenResultProvider: ScreenResultProvider,
    private val mUserController: UserController,
    private val mSubscriptionController: SubscriptionController,
    private val mBillingRepository: BillingRepository,
    private val mLoginRepository: LoginRepository,
    presenterErrorHandler: PresenterErrorHandler,
    mNavigator: Navigator,
    private val mStringResourceWrapper: StringResourceWrapper,
    private val mZenvirenChatController: ZenvirenChatController,
    private val mProfilesRepository: ProfilesRepository,
) : BaseCoroutineScreenPresenter<ChooseAccountPopupInitData>(mScreenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    mNavigator) {

    /**
     * Fills only the first account's fields: nick and avatar come from the active profile, and the
     * subtitle is the email or, when it is null, the msisdn. It serves as the initial state and as
     * the base of the completed one, so the first half is rebuilt each time.
     */
    fun createState() = ChooseAccountState().apply {
        with(mUserController.currentUser) {
            val currentProfile = activeProfile
            text1 = currentProfile.nick
            subtext1 = email ?: msisdn

            badge1 = if (mSubscriptionController.hasAnyActiveSubscription()) {
                mStringResourceWrapper.getString(R.string.change_account_has_subscription)
            } else {
                ""
            }

            avatar1 = currentProfile.avatar_info
        }
    }

    override fun onEnter() {
        // Zip emits only once both requests have produced a value, pairing them in order. The pair
        // is delayed five seconds before the subscription check, and the resulting Observable is
        // turned into a Flow for fireUseCase under the label "check subscription".
        fireUseCase(
            Observable.zip(
                // requestUserInfo returns a raw Observable of the User request's result (an
                // unchecked cast, as the result type is erased).
                (mLoginRepository.requestUserInfo(User::class.java, initData.newSession) as Observable<RequestResult<User>>),
                mProfilesRepository.getProfiles(initData.newSession)
            ) { userInfo, profiles -> Pair(userInfo, profiles) }
                .delay(5, TimeUnit.SECONDS)
                .flatMap { pair ->
                    val userInfo = pair.first.get()

                    // A null userInfo means the user request produced no value. The else branch
                    // then emits a ready state whose second-account fields are left at their
                    // defaults.
                    if (userInfo != null) {
                        mBillingRepository.checkHaveSubscription(initData.newSession)
                            .map { hasSubscription ->
                                createState().apply {
                                    // The first profile in the list is used only as a fallback
                                    // source of contact data, not for the name or avatar.
                                    val profile: Profile? = pair.second.get()?.firstOrNull()

                                    // E-mail before phone number, the account's own data before the first profile's
                                    subtext2 =
                                        if (!userInfo.email.isNullOrBlank()) userInfo.email
                                        else if (!profile?.email.isNullOrBlank()) profile?.email
                                        else if (!userInfo.msisdn.isNullOrBlank()) userInfo.msisdn
                                        else profile?.msisdn

                                    // The state is marked ready only when the result is emitted,
                                    // never in onInited.
                                    ready = true

                                    // The badge is the subscription text when the new session has
                                    // a subscription, and an empty string otherwise.
                                    badge2 = if (hasSubscription) {
                                        mStringResourceWrapper.getString(R.string.change_account_has_subscription)
                                    } else {
                                        ""
                                    }
                                    // The name and avatar come from the profile whose id equals
                                    // initData.newProfile. If no profile matches, or the list is
                                    // null, both stay null.
                                    text2 =
                                        pair.second.get()
                                            ?.find { it.id == initData.newProfile }?.nick
                                    avatar2 =
                                        pair.second.get()
                                            ?.find { it.id == initData.newProfile }?.avatar_info

                                    mRocketInteractor.apply {
                                        // Slot 0 always holds the current user and slot 1 the
                                        // second account. For example, if no profile matches
                                        // newProfile, slot 1 falls back to userInfo.id.
                                        userIds[0] = mUserController.getCurrentUserId()
                                        userIds[1] = pair.second.get()
                                            ?.find { it.id == initData.newProfile }?.id ?: userInfo.id
                                    }
                                }
                            }
                    } else {
                        // Reached when the user request produced no value, so only the current
                        // user's fields are filled.
                        createState()
                            .apply {
                                ready = true
                            }.let {
                                Observable.just(it)
                            }
                    }
                }.asFlow(),
            "check subscription")
    }

    /**
     * Sets the title and shows the single-account state before onEnter's delayed request
     * completes.
     */
    override fun onInited() {
        mRocketInteractor.title =
            mStringResourceWrapper.getString(R.string.choose_account_popup_title)
        fireState(createState())
    }

    override fun onLeave() {
    }

    /**
     * Returns three flows, one per event type, each doing its analytics call before its navigation
     * or chat action.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any>> {
        val goSupportEvents = session.ofType(GoSupportEvent::class.java)
        val chooseUserEvents = session.ofType(ChooseUserEvent::class.java)
        val closeEvents = session.ofType(CloseEvent::class.java)

        return arrayOf(
            goSupportEvents.onEach {
                mRocketInteractor.rocketClick(RocketUiFactory.otherButton("support"))
                mZenvirenChatController.openChat()
            },
            chooseUserEvents.onEach {
                // When isSecond is false, this reports icon 1 with userIds[0]; when it is true, it
                // reports icon 2 with userIds[1].
                mRocketInteractor.rocketClick(
                    RocketUiFactory.profileIcon(
                        if (!it.isSecond) 1 else 2,
                        mRocketInteractor.userIds[if (!it.isSecond) 0 else 1].toString()
                    )
                )

                // The result is isSecond itself, so the caller learns whether the second account
                // was chosen.
                mScreenResultProvider.setScreenResult(ScreenResultKeys.CHOOSE_ACCOUNT_SELECT_NEW, it.isSecond)
                mNavigator.closeCurrentFragment()
            },
            closeEvents.onEach {
                // Closing reports false, the same result as picking the first account, and the
                // cancel event is sent after the fragment closes.
                mScreenResultProvider.setScreenResult(ScreenResultKeys.CHOOSE_ACCOUNT_SELECT_NEW, false)
                mNavigator.closeCurrentFragment()
                mRocketInteractor.sendCancelRocketEvent()
            }
        )
    }
}
