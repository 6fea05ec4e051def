/*
 * Presents the result popup after a profile deletion attempt, and wires its back and dialog-button
 * events to navigation and Rocket reporting. The base presenter supplies initData and calls
 * onInited, onEnter and onLeave. onInited reports the popup as shown with the error message from
 * init data. onEnter pushes a state with no description.
 */
package ru.valvonex.client.screensimpl.screenpopupprofileactionresult

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screenpopupprofileactionresult.events.DialogButtonClickEvent
import ru.valvonex.client.screensimpl.screenpopupprofileactionresult.interactor.PopupProfileDeleteResultRocketInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.PopupDeleteProfileResultInitData
import ru.valvonex.models.screen.state.profileactionresult.DeleteProfileResultState

internal class PopupProfileDeleteResultScreenPresenter @Inject constructor(
    private val navigationInteractor: BaseNavigationInteractor,
    private val rocketInteractor: PopupProfileDeleteResultRocketInteractor,
    private val screenResultProvider: ScreenResultProvider,
    errorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<PopupDeleteProfileResultInitData>(
    screenResultProvider,
    rocketInteractor,
    errorHandler,
    navigator,
) {

    /**
     * Both event flows run their handlers on the main dispatcher; a back event only closes the
     * screen.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session
            .ofType(BackEvent::class.java)
            .onEach {
                navigationInteractor.close()
            }
            .flowOn(Dispatchers.Main),
        session
            .ofType(DialogButtonClickEvent::class.java)
            .onEach {
                // The DELETE_PROFILE_ERROR result is set to true before the screen closes, so it
                // is already in place once the popup is gone; the button click is reported to
                // Rocket in between.
                screenResultProvider.setScreenResult(
                    ScreenResultKeys.DELETE_PROFILE_ERROR,
                    true
                )

                rocketInteractor.primaryButtonClick()

                navigationInteractor.close()
            }
            .flowOn(Dispatchers.Main)
    )

    override fun onInited() {
        rocketInteractor.notifyShown(initData.errorMessage)
    }

    override fun onEnter() {
        // description is set to null explicitly, so the pushed state carries no description text.
        fireState(DeleteProfileResultState().apply { description = null })
    }

    override fun onLeave() = Unit
}
