/*
 * Runs the modal screen that asks who is watching. Each entry picks one of three paths from the
 * share-subs feature toggle, the init data and whether the screen was already shown: an account
 * panel, an accounts list, or a profile list. Each path starts use-case flows that publish states,
 * and then a header state is published. Screen events go to close or dismiss logic or to handler
 * objects that receive this presenter. On destroy, a configured close action is sent to the app
 * states graph.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ProfileChooseEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountState
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ProfilesInteractor
import ru.valvonex.client.screens.modal.ModalPresenter
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.screensimpl.whoiswatching.event.CloseWhoIsWatchingEvent
import ru.valvonex.client.screensimpl.whoiswatching.event.HideWhoIsWatchingEvent
import ru.valvonex.client.screensimpl.whoiswatching.event.WhoIsWatchingActionEvent
import ru.valvonex.client.screensimpl.whoiswatching.event.WhoIsWatchingAddAnotherAccountEvent
import ru.valvonex.client.screensimpl.whoiswatching.event.WhoIsWatchingChooseAccountEvent
import ru.valvonex.client.screensimpl.whoiswatching.event.WhoIsWatchingLogoutEvent
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingRocketInteractor
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.flow.ProfilesRepository
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData
import ru.valvonex.models.screen.state.WhoIsWatchingState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.PreferencesManager

/**
 * Dependencies are public vals so that handler objects built with `this` in enumerateScreenEvents
 * can reach them; the last three parameters are only passed to ModalPresenter.
 */
@BasePresenterScope
class WhoIsWatchingPresenter @Inject constructor(
    val aliveRunner: AliveRunner,
    val appBuildConfiguration: AppBuildConfiguration,
    val appStatesGraph: AppStatesGraph,
    val auth: Auth,
    val navigationInteractor: WhoIsWatchingNavigationInteractor,
    val preferencesManager: PreferencesManager,
    val profilesInteractor: ProfilesInteractor,
    val profilesRepository: ProfilesRepository,
    val resourcesWrapper: ResourcesWrapper,
    val timeProvider: TimeProvider,
    val userController: UserController,
    val userSettings: UserSettings,
    val versionInfoProvider: VersionInfoProvider.Runner,
    val whoIsWatchingRocketInteractor: WhoIsWatchingRocketInteractor,

    screenResultProvider: ScreenResultProvider,
    errorHandler: PresenterErrorHandler,
    navigator: Navigator
) : ModalPresenter<WhoIsWatchingInitData>(
    screenResultProvider,
    whoIsWatchingRocketInteractor,
    errorHandler,
    navigator
) {
    var listState: ProfileListState? = null
    /**
     * Volatile so a write on one thread is seen by readers on other threads. Only the validate
     * path of onEnter writes it here.
     */
    @Volatile
    var accountState: UserAccountState? = null
    /**
     * Becomes true at the end of the first onEnter, so the account panel path can run at most once
     * per presenter; later entries fall through to the next branch.
     */
    @Volatile
    var isScreenShown = false

    /**
     * Every back press counts as consumed.
     */
    override fun consumeBackPress() = true

    override fun onEnter() {
        val featureShareSubs = AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE
        val isShareSubs = featureShareSubs.isOn
        // All three must hold: toggle on, validate present and a first showing. For example, if
        // validate is set but the screen was already shown, control goes to the else-if branch.
        if (isShareSubs && initData.validate != null && !isScreenShown) {
            accountState = profilesInteractor.getUserAccountState(initData.validate)
            accountState?.setLogoutVisible()
            // An empty UserAccountState stands in when the interactor returns null, so a state is
            // still published.
            fireState(accountState ?: UserAccountState())
            // Refreshes the profiles as a use case tagged "update_profiles", alongside the account
            // panel state.
            fireUseCase(AccountsListFlow(profilesInteractor.updateProfiles().asFlow()), "update_profiles")

            // Reports the accounts panel with the same fallback state that was published.
            whoIsWatchingRocketInteractor.sendAccountsPanel(accountState ?: UserAccountState())
        } else if (featureShareSubs.isOn) {
            // Profiles are refreshed on this path too, before the account info flow is chosen.
            fireUseCase(AccountsListFlow(profilesInteractor.updateProfiles().asFlow()), "update_profiles")
            // notifyId -1 selects the filtered account info, handled by AccountStateHandler. Any
            // other value, such as 5, selects the unfiltered info, handled by AccountStateUpdater.
            val flow = when (initData.notifyId) {
                -1 -> profilesInteractor.getAccountsInfo().asFlow().onEach(AccountStateHandler(this)::handle)
                else -> profilesInteractor.getAccountsInfoWithoutFilter().asFlow().onEach(AccountStateUpdater(this)::handle)
            }
            // Both flows run under the UserAccountState key, whichever one was chosen.
            fireUseCase(flow, UserAccountState::class.java)
        } else {
            // Toggle off: the plain profile list, with the single Parameters flag set to false.
            val profileParameters = ProfilesInteractor.Parameters(false)
            // ProfilesListMappedFlow gets this presenter together with the business-logic results.
            fireUseCase(ProfilesListMappedFlow(profilesInteractor.doBusinessLogic(profileParameters).asFlow(), this), ProfileListState::class.java)

            // Screen shown again after returning from background is reported as a wakeup impression
            val isFromBackground = whoIsWatchingRocketInteractor.initData.isFromBackground
            val rocket = whoIsWatchingRocketInteractor.rocket
            if (isFromBackground) {
                // Compared with the call below, only the extra UI type argument differs; page,
                // items, details and fromPage are the same.
                rocket.sectionImpression(
                    whoIsWatchingRocketInteractor.page(),
                    whoIsWatchingRocketInteractor.getProfilesItems(),
                    RocketBaseEvent.Details.EMPTY,
                    whoIsWatchingRocketInteractor.fromPage(),
                    RocketUiFactory.justType(UIType.wakeup)
                )
            } else {
                rocket.sectionImpression(
                    whoIsWatchingRocketInteractor.page(),
                    whoIsWatchingRocketInteractor.getProfilesItems(),
                    RocketBaseEvent.Details.EMPTY,
                    whoIsWatchingRocketInteractor.fromPage()
                )
            }
        }

        // Published on every path, after the branch's own use cases have been fired.
        fireState(WhoIsWatchingState(initData.isShowCloseButton, initData.title, initData.subTitle, initData.extraTitle))
        // Set last, so the branch condition above saw the previous value.
        isScreenShown = true
    }

    override fun onInited() {}

    override fun onLeave() {}

    override fun onDestroy() {
        // Both values come from init data. The params are passed along even when they are null;
        // only closeAction decides whether an event is sent.
        val closeAction = initData.closeAction
        val closeActionParams = initData.closeActionParams
        if (closeAction != null) {
            val mapiActionEventData = MapiActionEventData(closeAction, closeActionParams)
            appStatesGraph.notifyEvent(MapiActionEvent(mapiActionEventData))
        }
    }

    /**
     * A plain close logs a back event and leaves preferences untouched.
     */
    override fun onClickClose() {
        navigationInteractor.close()
        whoIsWatchingRocketInteractor.rocket.back(whoIsWatchingRocketInteractor.page(), whoIsWatchingRocketInteractor.fromPage())
    }

    override fun onDismiss() {
        // Unlike onClickClose, dismissing stores a flag under PREF_CLOSE_WHO_IS_WATCHING and logs
        // cancel instead of back.
        preferencesManager.put("PREF_CLOSE_WHO_IS_WATCHING", true)
        navigationInteractor.close()
        whoIsWatchingRocketInteractor.rocket.cancel(whoIsWatchingRocketInteractor.page(), whoIsWatchingRocketInteractor.fromPage())
    }

    /**
     * The extension form delegates to the named function below.
     */
    override fun SharedFlowsHolder.CollectorSession.enumerateScreenEvents(): Array<Flow<*>> =
        enumerateScreenEvents(this)

    /**
     * A Kotlin extension compiles to a JVM method whose first parameter is the receiver. That
     * gives the same signature as this function, so the JvmName keeps the two apart.
     */
    @JvmName("enumerateScreenEventsOf")
    fun enumerateScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // Toolbar back and system back both repeat onClickClose's steps, and
        // CloseWhoIsWatchingEvent goes through onDismiss. The remaining event types each go to a
        // handler object built around this presenter.
        return arrayOf(
            session.ofType(ToolBarBackClickEvent::class.java).onEach { navigationInteractor.close(); whoIsWatchingRocketInteractor.rocket.back(whoIsWatchingRocketInteractor.page(), whoIsWatchingRocketInteractor.fromPage()) },
            session.ofType(BackEvent::class.java).onEach { navigationInteractor.close(); whoIsWatchingRocketInteractor.rocket.back(whoIsWatchingRocketInteractor.page(), whoIsWatchingRocketInteractor.fromPage()) },
            session.ofType(CloseWhoIsWatchingEvent::class.java).onEach { onDismiss() },
            session.ofType(WhoIsWatchingLogoutEvent::class.java).onEach(WhoIsWatchingLogoutHandler(this)),
            session.ofType(WhoIsWatchingChooseAccountEvent::class.java).onEach(WhoIsWatchingChooseAccountHandler(this)),
            session.ofType(WhoIsWatchingAddAnotherAccountEvent::class.java).onEach(AddAnotherAccountEventHandler(this)::invoke),
            session.ofType(WhoIsWatchingActionEvent::class.java).onEach(ActionEventHandler(this)::invoke),
            session.ofType(HideWhoIsWatchingEvent::class.java).onEach(HideWhoIsWatchingEventHandler(this)::invoke),
            session.ofType(ProfileChooseEvent::class.java).onEach(ProfileChooseEventHandler(this)::handle),
        )
    }
}
