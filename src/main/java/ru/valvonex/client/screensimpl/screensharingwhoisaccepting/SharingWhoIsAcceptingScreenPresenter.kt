/*
 * Lets the user pick which of their accounts accepts a subscription-sharing invitation, then opens
 * the acceptance chat flow for that account. On entry, a title-only state is shown first, and the
 * loaded accounts follow as row states. The same user array is stored in the presenter and in the
 * rocket interactor. Click handlers look up the chosen account by index in that array. When the
 * chosen account's session differs from the current user's, the handler logs in from the master
 * session before navigating. Every path to the acceptance flow closes this picker inside a single
 * navigator transaction.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.UserAccountsController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ProfilesInteractor
import ru.valvonex.client.screensimpl.screensharingwhoisaccepting.event.SharingWhoIsAcceptingAddUserClickEvent
import ru.valvonex.client.screensimpl.screensharingwhoisaccepting.event.SharingWhoIsAcceptingUserClickEvent
import ru.valvonex.client.screensimpl.screensharingwhoisaccepting.interactor.SharingWhoIsAcceptingRocketInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.mapi.FlowUtils.toFlow
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUser
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.SharingWhoIsAcceptingInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.SharingUserState
import ru.valvonex.models.screen.state.SharingWhoIsAcceptingCloseState
import ru.valvonex.models.screen.state.SharingWhoIsAcceptingScreenState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.Assert

@BasePresenterScope
class SharingWhoIsAcceptingScreenPresenter @Inject constructor(
    private val auth: Auth,
    private val navigator: Navigator,
    private val profilesInteractor: ProfilesInteractor,
    private val rocketInteractor: SharingWhoIsAcceptingRocketInteractor,
    private val strings: StringResourceWrapper,
    private val userAccountsController: UserAccountsController,
    private val userController: UserController,
    presenterErrorHandler: PresenterErrorHandler,
    screenResultProvider: ScreenResultProvider,
) : BaseCoroutineScreenPresenter<SharingWhoIsAcceptingInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /**
     * Written inside the load flow and read by the click handlers, so it is marked volatile. It
     * starts empty, so a click before loading finds no user through getOrNull. A null result from
     * the interactor leaves it null.
     */
    @Volatile
    private var users: Array<GodFatherUser>? = emptyArray()

    /**
     * Back is not handled by navigating here; a close state with true is fired instead, and
     * returning true marks the press as consumed.
     */
    override fun consumeBackPress(): Boolean {
        fireState(SharingWhoIsAcceptingCloseState(true))
        return true
    }

    override fun onEnter() {
        // The title is shown first, the accounts follow once loaded
        fireUseCase(flowOf(SharingWhoIsAcceptingScreenState().apply {
            title = strings.getString(R.string.invitation_who_can_accept_title)
        }).flatMapMerge { state ->
            fireState(state)
            // flatMapMerge lets the title-only state reach the view before the account request
            // finishes; each emission of that request then yields one full state.
            return@flatMapMerge profilesInteractor
                .getAccountsInfoForSharingWhoIsAccepting()
                .map { users ->
                    this@SharingWhoIsAcceptingScreenPresenter.users = users
                    // The interactor keeps its own reference for analytics, and the user-click
                    // handler reads user data for the click event from it.
                    rocketInteractor.users = users
                    // Called only after both references are assigned, so the impression sees the
                    // loaded users.
                    rocketInteractor.notifyDataLoadedForImpression()
                    return@map SharingWhoIsAcceptingScreenState().apply {
                        title = strings.getString(R.string.invitation_who_can_accept_title)
                        // A null user array gives a null row array, and rows keep the same order
                        // and indices as the users.
                        this.users = users
                            ?.map { user ->
                                val userAvatar = user.profile?.avatar_info
                                SharingUserState(
                                    avatarUrl = userAvatar?.image?.url,
                                    isAvatarSolid = userAvatar?.type == "SOLID",
                                    nick = user.profile?.nick
                                )
                            }
                            ?.toTypedArray()
                        // Only the last row is decorated, and only when the last account's
                        // is_donor is true. For example, with three accounts whose third is a
                        // donor, the third row gets the donor text and a crown icon; a null or
                        // false flag leaves it plain.
                        this.users?.lastOrNull()?.apply {
                            if (users?.lastOrNull()?.is_donor == true) {
                                extra = strings.getString(R.string.you_donor)
                                statusSoleaItem = SoleaItem(
                                    item = SoleaTypedItem.crownSolid_16,
                                    color = SoleaColors.rome
                                )
                            }
                        }
                    }
                }
        }, SharingWhoIsAcceptingScreenState::class.java)
    }

    override fun onInited() {
    }

    override fun onLeave() {
    }

    /**
     * Closes this picker and opens the invitation chat for the chosen account's contact (null when
     * another account is to be added), as the sharing onboarding opens it for a single account.
     */
    private fun Navigator.handle(contact: String?, presenter: SharingWhoIsAcceptingScreenPresenter) {
        // The picker is closed before the flow is shown; callers wrap both steps in
        // doInOneTransaction so they apply together.
        closeCurrentFragment()
        // The account count comes from the controller's full account list, not from the loaded
        // users. A missing init token is reported through Assert.fail and replaced with an empty
        // string.
        showAcceptSubscriptionInvitationUniversalFlow(
            ChatInitDataFactory.create(
                NavigationContext.FROM_SOMEWHERE,
                ChatInitData.SharingAcceptSubscriptionInvitationUniversalParams(
                    contact,
                    presenter.userAccountsController.getSortedList().size,
                    presenter.initData.token ?: "".also { Assert.fail("No token in accept subscription invitation!") }
                ), false
            )
        )
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // Three flows are returned, one per event type. For user clicks, the analytics label is
        // "not_donor" only when is_donor is false and "donor" for any other value; a missing uid
        // is sent as "0".
        return arrayOf(
            session.ofType<CloseButtonClickEvent>()
                .onEach {
                    // The cancel event is sent before the fragment closes.
                    rocketInteractor.sendCancelRocketEvent()
                    navigator.closeCurrentFragment()
                },
            session.ofType<SharingWhoIsAcceptingUserClickEvent>()
                .onEach { event ->
                    rocketInteractor.users?.getOrNull(event.index)?.let { user ->
                        rocketInteractor.rocket.click(
                            RocketUiFactory.profileIcon(
                                "${
                                    when (user.is_donor) {
                                        false -> "not_"
                                        else -> ""
                                    }
                                }donor",
                                (user.profile?.uid ?: 0).toString()
                            ),
                            RocketUiFactory.justType(UIType.invitation_accept_page),
                            RocketUiFactory.invitationSection("who_is_acceptor")
                        )
                    }
                    // The analytics lookup uses the interactor's array, while navigation uses the
                    // presenter's; both are assigned the same array in onEnter.
                    val position = event.index
                    val currentUser = userController.currentUser
                    // An out-of-range index leaves this null, so the session comparison below is
                    // made against null.
                    val selectedUser = users?.getOrNull(position)
                    // Another profile was chosen: log in with its session first
                    if (currentUser.session != selectedUser?.session) {
                        // Navigation waits until the login emits. The mapped ScreenState carries
                        // no data of its own.
                        fireUseCase(auth.doLoginFromMasterSession(
                            currentUser.master_uid,
                            selectedUser?.session
                        ).toFlow().map {
                            // The contact is read after login, so it belongs to the account just
                            // logged in.
                            userController.currentUserContact.apply {
                                navigator.doInOneTransaction { nav -> with(nav) {
                                    handle(this@apply, this@SharingWhoIsAcceptingScreenPresenter)
                                }}
                            }
                            return@map ScreenState()
                        }, SharingWhoIsAcceptingScreenPresenter::class.java)
                    } else {
                        // The chosen account is already current, so the handler navigates at once
                        // without logging in.
                        userController.currentUserContact.apply {
                            navigator.doInOneTransaction { nav -> with(nav) {
                                handle(this@apply, this@SharingWhoIsAcceptingScreenPresenter)
                            }}
                        }
                    }
                },
            session.ofType<SharingWhoIsAcceptingAddUserClickEvent>()
                .onEach {
                    // The analytics click is recorded before navigating.
                    rocketInteractor.rocket.click(
                        RocketUiFactory.otherButton("other_account"),
                        RocketUiFactory.justType(UIType.invitation_accept_page),
                        RocketUiFactory.invitationSection("who_is_acceptor")
                    )
                    navigator.doInOneTransaction { nav -> with(nav) {
                        // A null contact opens the acceptance flow for adding another account
                        // rather than for a listed one.
                        handle(null, this@SharingWhoIsAcceptingScreenPresenter)
                    }}
                }
        )
    }
}
