/*
 * Presenter for the leave-group result screen. On entry it pushes a state holding only the success
 * title. The close button, the time-is-up event and the back press each close the current
 * fragment. Only the back press also sends a Rocket back call, using the same "success_acceptor"
 * popup element that the rocket interactor gives as its section. That interactor goes to the base
 * presenter and is also used here directly.
 */
package ru.valvonex.client.screensimpl.screensharingleavegroupresult

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screensharingleavegroupresult.event.ShowTimeIsUpEvent
import ru.valvonex.client.screensimpl.screensharingleavegroupresult.interactor.SharingLeaveGroupResultRocketInteractor
import ru.valvonex.models.screen.initdata.SharingLeaveGroupResultInitData
import ru.valvonex.models.screen.state.SharingLeaveGroupResultScreenState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
internal class SharingLeaveGroupResultScreenPresenter @Inject constructor(
    private val rocketInteractor: SharingLeaveGroupResultRocketInteractor,
    private val strings: StringResourceWrapper,
    private val navigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<SharingLeaveGroupResultInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator,
) {


    /**
     * Left empty, so all state setup happens in onEnter.
     */
    override fun onInited() {
    }

    /**
     * Always returns true, after running the block below, so the back press is handled here rather
     * than passed on.
     */
    override fun consumeBackPress(): Boolean =
        true.also {
            navigator.closeCurrentFragment()
            // Runs after the fragment is closed and sends the same element that
            // SharingLeaveGroupResultRocketInteractor returns from provideRocketSection.
            rocketInteractor.rocket.back(RocketUiFactory.generalPopup("success_acceptor"))
        }


    override fun onEnter() {
        // Builds a fresh state on every entry, with only the title set.
        fireState(
            SharingLeaveGroupResultScreenState().apply {
                title = strings.getString(R.string.family_tariff_leave_result_success_title)
            }
        )
    }

    override fun onLeave() = Unit

    /**
     * Both flows are handed to the base presenter for collection. Neither one makes the Rocket
     * back call that consumeBackPress makes.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession) =
        arrayOf(
            session.ofType<CloseButtonClickEvent>()
                .onEach {
                    navigator.closeCurrentFragment()
                },
            session.ofType<ShowTimeIsUpEvent>()
                .onEach {
                    navigator.closeCurrentFragment()
                }
        )
}
