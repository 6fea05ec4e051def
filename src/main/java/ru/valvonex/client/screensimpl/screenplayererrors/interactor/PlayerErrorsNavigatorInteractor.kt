package ru.valvonex.client.screensimpl.screenplayererrors.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.screensimpl.screenplayererrors.events.ButtonEvent
import ru.valvonex.constants.ScreenResultKeys

class PlayerErrorsNavigatorInteractor @Inject constructor(
    navigator: Navigator,
    val mScreenResultProvider: ScreenResultProvider
) : BaseNavigationInteractor(navigator) {

    var shouldSetPlayerExitFullScreenResult: Boolean = false
    var shouldCloseOnlyThisScreenOnBack: Boolean = false

    init {
        // RETRY only pops this screen. Any type other than RETRY and GO_TO_DOWNLOAD falls through
        // to goToRoot.
        registerInputHandler(ButtonEvent.Type::class.java) { type ->
            when (type) {
                ButtonEvent.Type.RETRY -> {
                    goBack()
                }
                ButtonEvent.Type.GO_TO_DOWNLOAD -> {
                    // GO_TO_DOWNLOAD pops just this screen when the flag is set, and otherwise
                    // goes to root like the default branch.
                    if (shouldCloseOnlyThisScreenOnBack) {
                        goBack()
                    } else {
                        goToRoot()
                    }
                }
                else -> goToRoot()
            }
        }
        // Toolbar back and system back pop only this screen when shouldCloseOnlyThisScreenOnBack
        // is set, and otherwise go to root.
        registerInputHandler(ToolBarBackClickEvent::class.java) { if (shouldCloseOnlyThisScreenOnBack) goBack() else goToRoot() }
        registerInputHandler(BackEvent::class.java) { if (shouldCloseOnlyThisScreenOnBack) goBack() else goToRoot() }
    }

    /** Pops only this screen. */
    private fun goBack() {
        setPlayerExitFullScreenResultIfNeeded()
        mNavigator.goBack()
    }

    /** Closes every screen of the current stack above its root. */
    private fun goToRoot() {
        setPlayerExitFullScreenResultIfNeeded()
        mNavigator.popupToRoot()
    }

    /**
     * The player reads PLAYER_SHOULD_EXIT_FULLSCREEN on return; it is set only when the init data
     * asked for it.
     */
    private fun setPlayerExitFullScreenResultIfNeeded() {
        if (shouldSetPlayerExitFullScreenResult) {
            mScreenResultProvider.setScreenResult(ScreenResultKeys.PLAYER_SHOULD_EXIT_FULLSCREEN, true)
        }
    }
}
