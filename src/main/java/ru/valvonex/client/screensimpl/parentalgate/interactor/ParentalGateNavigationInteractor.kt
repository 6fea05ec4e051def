/*
 * Registers one navigation handler per init-data class with the base navigation interactor, so the
 * screen shown after the parental gate depends on the class of the init data it was opened with.
 * Chat and adult-profile data are passed on to their screens. Report-problem and timer data are
 * ignored, and fixed screens open instead. Empty init data leads to the main page.
 */
package ru.valvonex.client.screensimpl.parentalgate.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.models.screen.initdata.AdultProfileInitData
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.EmptyScreenInitData
import ru.valvonex.models.screen.initdata.ReportProblemInitData
import ru.valvonex.models.screen.initdata.TimerInitData
import ru.valvonex.tools.PreferencesManager

/**
 * Maps each init-data type to where the parental gate leads once passed.
 */
class ParentalGateNavigationInteractor @Inject constructor(
    navigator: Navigator,
    val mPreferencesManager: PreferencesManager,
) : BaseNavigationInteractor(navigator) {
    /**
     * The handlers are registered in the constructor, so they are in place as soon as the
     * interactor is injected.
     */
    init {
        registerInputHandler(
            ChatInitData::class.java,
            { navigator.showChat(it) })
        registerInputHandler(
            ReportProblemInitData::class.java,
            { navigator.showProblemCategoriesScreenForced() })
        registerInputHandler(
            AdultProfileInitData::class.java,
            { navigator.showAdultProfile(it) })
        registerInputHandler(
            TimerInitData::class.java,
            { navigator.showBlockingTimerPopup() })

        // The app's first screen is its main page.
        val navigationHandler = { _: EmptyScreenInitData ->
            navigator.showMainPage()
        }

        registerInputHandler(
            EmptyScreenInitData::class.java,
            navigationHandler,
        )
    }
}
