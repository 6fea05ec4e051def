/*
 * Presenter for a family management screen. It forwards back, toolbar, plank, switcher and pin
 * events to the navigation interactor, and on entering it loads account info and the profile list
 * for the current user session. It also reports a page impression and sections through the rocket
 * interactor. The `isClickHandled` flag is shared by four of the plank collectors and `onEnter`,
 * so plank clicks depend on `onEnter` having run first.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.rocket.RocketUIElement
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.FeatureToggleInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ProfilesInteractor
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents
import ru.valvonex.client.screensimpl.familymanagement.interactor.FamilyManagementNavigationInteractor
import ru.valvonex.client.screensimpl.familymanagement.interactor.FamilyManagementRocketInteractor
import ru.valvonex.mapi.FlowUtils.startsWith
import ru.valvonex.models.RocketParent
import ru.valvonex.models.screen.initdata.FamilyManagementInitData

@StabilityInferred(parameters = 0)
@BasePresenterScope
class FamilyManagementScreenPresenter @Inject constructor(
    val appStatesGraph: AppStatesGraph,
    val auth: Auth,
    val featureToggleInteractor: FeatureToggleInteractor,
    val navigationInteractor: FamilyManagementNavigationInteractor,
    val profilesInteractor: ProfilesInteractor,
    val rocketInteractor: FamilyManagementRocketInteractor,
    val userController: UserController,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator
) : BaseCoroutineScreenPresenter<FamilyManagementInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /**
     * Only the plank click filters and `onEnter` touch this flag. Those filters set it to true,
     * and only `onEnter` sets it back to false. Switcher, pin and back events ignore it.
     */
    @Volatile var isClickHandled = false

    /**
     * Builds a two-item list, page first and then section. A null page becomes
     * `RocketUIElement.EMPTY`, but the section is used as returned.
     */
    internal fun createRocketParents(): List<RocketParent> {
        val page = rocketInteractor.getPage() ?: RocketUIElement.EMPTY
        val section = rocketInteractor.getSection()
        return listOf(
            RocketParent(page.uiType, page.uiId, page.uiTitle),
            RocketParent(section.uiType, section.uiId, section.uiTitle),
        )
    }

    /**
     * Always returns true, whatever the screen state.
     */
    override fun consumeBackPress(): Boolean {
        return true
    }

    /**
     * The plank filter reads the old flag, sets it to true, and passes the event only if the old
     * value was false. Suppose an `AccountPlankClickEvent` arrives first: the old value is false,
     * so it passes and the flag becomes true. A later `AddChildPlankClickEvent` then reads true
     * and is dropped.
     */
    override fun subscribeToScreenEvents(
        eventsSubscription: SharedFlowsHolder.CollectorSession
    ): Array<Flow<*>> {
        // Plank clicks pass only while no other click has been handled since the screen was entered
        return arrayOf(
            eventsSubscription.ofType<BackEvent>().onEach { navigationInteractor.doBusinessLogic(it) },
            eventsSubscription.ofType<ToolBarBackClickEvent>().onEach { navigationInteractor.doBusinessLogic(it) },
            eventsSubscription
                .ofType<FamilyManagementScreenEvents.AccountPlankClickEvent>()
                .filter { !isClickHandled.also { isClickHandled = true } }
                .onEach { navigationInteractor.doBusinessLogic(it) },
            eventsSubscription
                .ofType<FamilyManagementScreenEvents.ChildProfilePlankClickEvent>()
                .filter { !isClickHandled.also { isClickHandled = true } }
                .onEach { navigationInteractor.doBusinessLogic(it) },
            eventsSubscription
                .ofType<FamilyManagementScreenEvents.AdultProfilePlankClickEvent>()
                .filter { !isClickHandled.also { isClickHandled = true } }
                .onEach { navigationInteractor.doBusinessLogic(it) },
            eventsSubscription
                .ofType<FamilyManagementScreenEvents.AddChildPlankClickEvent>()
                .filter { !isClickHandled.also { isClickHandled = true } }
                .onEach { navigationInteractor.doBusinessLogic(it) },
            eventsSubscription.ofType<FamilyManagementScreenEvents.SwitcherClickEvent>()
                .onEach { navigationInteractor.doBusinessLogic(it) },
            eventsSubscription
                .ofType<FamilyManagementScreenEvents.AddAccountPlankClickEvent>()
                .filter { !isClickHandled.also { isClickHandled = true } }
                .onEach { navigationInteractor.doBusinessLogic(it) },
            eventsSubscription.ofType<FamilyManagementScreenEvents.PinButtonClickEvent>()
                .onEach {
                    // Pin clicks are never gated by the flag, so every pin click reaches the
                    // interactor.
                    navigationInteractor.doBusinessLogic(it)
                },
        )
    }

    override fun onEnter() {
        // Reset before anything else, so that plank clicks are accepted again each time the screen
        // is entered.
        isClickHandled = false
        rocketInteractor.apply {
            // The page is passed as returned here, without the `EMPTY` substitution used in
            // `createRocketParents`.
            rocket.pageImpression(getPage())
        }

        // Reloads account info on every user change while the session is non-empty. The loading
        // state is emitted first. The section is sent before `distinctUntilChanged`, so a repeated
        // value is still sent to the rocket interactor even though it is not passed on as state.
        fireUseCase(
            auth.onCurrentUserChanged()
                .asFlow()
                .filter { !userController.currentUserSession.isNullOrEmpty() }
                .transformLatest {
                    // `transformLatest` cancels an account info load still in progress when a
                    // newer user change arrives, so only the latest user's data is emitted.
                    emitAll(profilesInteractor.getAccountInfo().asFlow())
                }
                .onEach { rocketInteractor.sendSection(it) }
                .distinctUntilChanged()
                .startsWith(UserAccountInfoState().apply { isLoading = true }),
            UserAccountInfoState::class.java,
        )

        // Runs independently of the account info chain, starting from the same user changes and
        // the same session check. It has no loading state, so nothing is emitted for this state
        // class until the first list arrives.
        fireUseCase(
            auth.onCurrentUserChanged()
                .asFlow()
                .filter { !userController.currentUserSession.isNullOrEmpty() }
                .transformLatest {
                    // Each user change starts a fresh profile list load, and `transformLatest`
                    // cancels the previous load.
                    emitAll(profilesInteractor.getProfilesListState().asFlow())
                }
                .distinctUntilChanged { old, new -> old == new },
            ProfileListState::class.java,
        )
    }

    /**
     * Does nothing on leaving; in particular the click flag stays set until the next `onEnter`.
     */
    override fun onLeave() {
    }

    override fun onInited() {
        // Starts the feature toggle use case once initialisation is done.
        fireUseCase(featureToggleInteractor)
    }
}
