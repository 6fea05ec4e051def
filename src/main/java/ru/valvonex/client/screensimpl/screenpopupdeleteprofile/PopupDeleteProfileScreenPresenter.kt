/*
 * Presents the delete-profile confirmation popup. When a dialog button is clicked, it stores the
 * click's accepted flag as the screen result under the delete-profile key and then closes the
 * screen. Every constructor dependency except the navigation interactor goes straight to
 * BaseCoroutineScreenPresenter. The click flow is the only flow returned from
 * subscribeToScreenEvents.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.events.DialogButtonClickEvent
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.interactor.PopupDeleteProfileRocketInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.DeleteProfileInitData

class PopupDeleteProfileScreenPresenter @Inject constructor(
    private val mNavigationInteractor: BaseNavigationInteractor,
    rocketInteractor: PopupDeleteProfileRocketInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<DeleteProfileInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = rocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator,
) {

    override fun subscribeToScreenEvents(sharedFlowsHolder: SharedFlowsHolder.CollectorSession): Array<Flow<Any>> {
        // Narrows the shared events to DialogButtonClickEvent. The preceding
        // flowOn(Dispatchers.Main) makes the onEach handler run on the main dispatcher.
        val dialogButtonClickEventFlow =
            sharedFlowsHolder.ofType(DialogButtonClickEvent::class.java)
                .onEach { action ->
                    setResult(
                        ScreenResultKeys.DELETE_PROFILE, action.accepted
                    )
                    // The result is set first, so it is already recorded when the popup closes.
                    mNavigationInteractor.close()
                }
                .flowOn(Dispatchers.Main)
        return arrayOf(
            dialogButtonClickEventFlow
        )
    }

    /**
     * The lifecycle hooks do nothing. All of this popup's behaviour is in the click flow above.
     */
    override fun onInited() {
    }

    override fun onEnter() {
    }

    override fun onLeave() {
    }
}
