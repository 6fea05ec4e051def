/*
 * Presenter for a restriction screen. It fills the initial state from init data, with
 * string-resource fallbacks, and fires it once when init completes. Each user action then sends an
 * analytics event through rocketInteractor and closes the screen through navigator. Only the
 * primary button sets a screen result, and it closes just the current fragment. The close button
 * and back press call closeCurrentFragmentWithPrevious instead.
 */
package ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.R
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.SimultaneousViewsRestrictionInitData
import ru.valvonex.models.screen.state.SimultaneousViewsRestrictionState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SimultaneousViewsRestrictionScreenPresenter @Inject constructor(
    private val rocketInteractor: SimultaneousViewsRestrictionRocketInteractor,
    private val navigator: Navigator,
    private val strings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<SimultaneousViewsRestrictionInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = rocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator,
) {

    /**
     * Returning true marks the back press as handled. It reports a back event and leaves the same
     * way as the close button, not the way the primary button does.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.sendBackRocketEvent()
        navigator.closeCurrentFragmentWithPrevious()
        return true
    }

    override fun onEnter() { }

    override fun onInited() {
        val initialState = SimultaneousViewsRestrictionState()

        // Blank texts from init data fall back to the default string resources
        initialState.title = initData.title.ifBlank { strings.getString(2131954634) }
        initialState.subtitle = initData.subtitle.ifBlank { strings.getString(R.string.simultaneous_views_restriction_subtitle) }
        // Button text always comes from a resource and never from init data. The same resource id
        // labels the rocket click sent from the button handler.
        initialState.buttonText = strings.getString(2131954632)

        fireState(initialState)
    }

    override fun onLeave() { }

    /**
     * Each returned flow handles one event type from the shared session, so each handler runs only
     * for its own event class.
     */
    public override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType(SimultaneousViewsRestrictionScreenEvents.ButtonClick::class.java)
            .onEach {
                // The result is set before the fragment closes. No other path sets
                // SIMULTANEOUS_VIEWS_RESTRICTION, so closing by back press or the close button
                // leaves it unset.
                setResult(ScreenResultKeys.SIMULTANEOUS_VIEWS_RESTRICTION, true)
                // The click is reported with the id "try_again".
                rocketInteractor.rocket.click(
                    RocketUiFactory.primaryButton("try_again", rocketInteractor.strings.getString(2131954632))
                )
                navigator.closeCurrentFragment()
            },
        session.ofType(SimultaneousViewsRestrictionScreenEvents.CloseButtonClick::class.java)
            .onEach {
                rocketInteractor.sendCancelRocketEvent()
                navigator.closeCurrentFragmentWithPrevious()
            },
    )
}
